// Stand-in for the Vungle ad SDK, which no registry serves.
package com.vungle.warren.error;

public class VungleException extends Exception {

    public VungleException(String message) {
        super(message);
    }
}

// Stand-in for the Vungle ad SDK, which no registry serves.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {

    void onSuccess();

    void onError(VungleException exception);
}

package com.sellevio.utils.nads.service;

import com.sellevio.utils.ads.model.AdBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad settings that the host configures.
 */
public class AdConfigService {

    // 0 selects 320x50 banners, any other value 728x90.
    public static int banner_style = 0;

    // The ads that the host configured.
    public static List<AdBase> ads = new ArrayList<>();
}

/*
 * Serializable record of one ad slot: platform name, ad type, page, slot id and three load
 * timestamps that start at zero, plus a string map for extra attributes.
 */
package com.sellevio.utils.ads.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AdBase implements Serializable {

    public String type; // 广告类型
    public String name; // 广告平台
    /**
     * Extra attributes are kept per instance and serialized with it; putExt overwrites an existing
     * key.
     */
    private Map<String,String> ext  = new HashMap<>(1);
    public String page;
    public String adId ; // 广告位id
    public long adStartLoadTime; // 记录广告开始加载的时间
    public long adLoadedTime ; // 广告加载时的时间戳
    public long lastLoadFailedTime ; // 广告上次加载失败的时间戳
    /**
     * Page and slot id default to empty strings here, while the four-argument constructor stores
     * whatever it receives, null included.
     */
    public AdBase(String name, String type) {
        this.page = "";
        this.adId = "";
        this.adStartLoadTime = 0;
        this.adLoadedTime = 0;
        this.lastLoadFailedTime = 0;
        this.type = type;
        this.name = name;
    }

    public AdBase(String name, String type, String page, String adId) {
        this.adStartLoadTime = 0;
        this.adLoadedTime = 0;
        this.lastLoadFailedTime = 0;
        this.type = type;
        this.name = name;
        this.page = page;
        this.adId = adId;
    }

    public String getExt(String key){
        return ext.get(key);
    }

    public void putExt(String key, String value){
        ext.put(key, value);
    }

    /**
     * Unlike getExt, this tells a key stored with a null value apart from an absent key.
     */
    public boolean existExt(String key){
        return ext.containsKey(key);
    }
}

/*
 * Platform-level adapter created from an integer platform id. It holds the activity, an id list
 * string, and a map of AdAdapter instances registered under their adapterKey. create picks the
 * subclass, and init stores the state. getAdPlatformForAdType finds the platform id of an ad type
 * from the prefix of the AdType constant name. The base lifecycle hooks do nothing.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;
import android.os.Build;

import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.adapter.amazon.bidding.AdAdapterAmazonBid;
import com.facebook.appevents.a.adapter.bigo.bidding.AdAdapterBigoBid;
import com.facebook.appevents.a.adapter.chartboost.bidding.AdAdapterChartboost;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterFacebookBid;
import com.facebook.appevents.a.adapter.fyber.AdAdapterFyber;
import com.facebook.appevents.a.adapter.iron_source.AdAdapterIronSource;
import com.facebook.appevents.a.adapter.pangle.AdAdapterPangle;
import com.facebook.appevents.a.adapter.smaato.AdAdapterSmaato;
import com.facebook.appevents.a.adapter.unity.AdAdapterUnity;
import com.facebook.appevents.a.adapter.verve.AdAdapterVerve;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.appevents.a.cfg.AdType;

import java.util.HashMap;
import java.util.Map;

public class AdPlatformAdapter
{
    protected Activity activity;
    protected String idList;
    protected int adPlatform;
    /**
     * Keyed by adapterKey. addAdAdapter keeps the first adapter registered for a key.
     */
    protected Map<String, AdAdapter> mapAdapter= new HashMap<String, AdAdapter>();

    /**
     * 根据广告平台生成对应的实例
     * @param adPlatform 广告平台,来源于AdPlatform
     * @return AdPlatformAdapter
     */
    public static AdPlatformAdapter create(int adPlatform){
        // Platforms without a case get a plain AdPlatformAdapter whose hooks do nothing, and so
        // does Chartboost on API levels below 21.
        AdPlatform platformcfg = AdPlatform.getByInteger(adPlatform);

        AdPlatformAdapter adapter;
        switch (platformcfg){
            case Admob:
                adapter=new AdAdapterAdmob();
                break;
            case Unity:
                adapter=new AdAdapterUnity();
                break;
            case Smaato:
                adapter=new AdAdapterSmaato();
                break;
            case IronSource:
                adapter=new AdAdapterIronSource();
                break;
            case Facebook:
                adapter=new AdAdapterFacebookBid();
                break;
            case Pangle:
                adapter=new AdAdapterPangle();
                break;
            case Amazon:
                adapter=new AdAdapterAmazonBid();
                break;
            case Chartboost:
                adapter=(Build.VERSION.SDK_INT >= 21) ? new AdAdapterChartboost() : new AdPlatformAdapter();
                break;
            case Bigo:
                adapter=new AdAdapterBigoBid();
                break;
            case Fyber:
                adapter=new AdAdapterFyber();
                break;
            case Verve:
                adapter=new AdAdapterVerve();
                break;
            default:
                adapter=new AdPlatformAdapter();
        }
        return adapter;
    }

    public static int getAdPlatformForAdType(int adtype){
        // Returned unchanged if any step of the lookup below throws.
        int intPlatform = 999;
        try {
            AdType adType = AdType.getByInteger(adtype);
            String adTypeName = adType.name();
            // Example: Admob_Bid_Banner gives the prefix Admob, which AdPlatform.valueOf turns
            // into the constant whose platform id is returned. A name with no underscore makes
            // indexOf return -1 and substring throw. A prefix that is not an AdPlatform constant
            // makes valueOf throw. Both are caught, leaving 999.
            int idx = adTypeName.indexOf("_");
            String platformTypeName = adTypeName.substring(0, idx);
            AdPlatform platformcfg = AdPlatform.valueOf(platformTypeName);
            intPlatform = platformcfg.getPlatform();
        }catch (Exception e){
            e.printStackTrace();
        }
        return intPlatform;
    }

    public void init(Activity activity, int adPlatform, String adList){
        this.activity = activity;
        this.adPlatform = adPlatform;
        this.idList = adList;
    }

    /**
     * The base ignores idkv and calls the three-argument init.
     */
    public void init(Activity activity,int adPlatformType,String adIdList,String idkv){
        init(activity,adPlatformType,adIdList);
    }

    public void addAdAdapter(String adapterKey,AdAdapter adAdapter){
        // A duplicate key is ignored; it does not replace the adapter already stored.
        if(!mapAdapter.containsKey(adapterKey))
            mapAdapter.put(adapterKey,adAdapter);
    }

    public boolean onBackPressed(){
        return false;
    }

    public void onResume(){

    }

    public void onPause(){

    }

    public void onDestroy(){

    }

    public void onStart(){}
    public void onStop(){}

    public String getIdList(){
        return idList;
    }
}

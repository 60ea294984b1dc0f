/*
 * Declares onAdReady taking an AdStatus; the type parameters appear in no signature.
 */
package app.ads;

public interface MediationAdCallback<MediationAdT, MediationAdCallbackT> {

    void onAdReady(adstatus.AdStatus state);

}

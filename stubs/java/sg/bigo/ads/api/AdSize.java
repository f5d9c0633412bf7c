// Stand-in for the Bigo Ads SDK banner size.
package sg.bigo.ads.api;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

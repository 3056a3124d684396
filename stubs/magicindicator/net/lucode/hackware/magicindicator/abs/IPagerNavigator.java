// Stand-in for MagicIndicator (not served), written from the app's callers.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when a MagicIndicator takes this navigator in. */
    void onAttachToMagicIndicator();
}

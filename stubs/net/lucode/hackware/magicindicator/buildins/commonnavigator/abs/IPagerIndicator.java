// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no
// registry serves: follows the pager over the titles it is given.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<View> titles);

    void onPageScrolled(int position, float positionOffset);
}

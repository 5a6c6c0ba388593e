// Stand-in for MagicIndicator's pager indicator type (named v0.c_2 where the adapters return it),
// which no registry serves: follows the pager over the titles it is given.
package v0;

import android.view.View;

import java.util.List;

public interface c_2 {
    void onPositionDataProvide(List<View> titles);

    void onPageScrolled(int position, float positionOffset);
}

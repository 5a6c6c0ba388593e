// Stand-in for MagicIndicator's pager title type (named v0.d where the adapters return it), which
// no registry serves: told when it is selected, deselected, left or entered.
package v0;

public interface d {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}

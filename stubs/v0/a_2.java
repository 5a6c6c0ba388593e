// Stand-in for MagicIndicator's navigator adapter (named v0.a_2 where the adapters extend it), which
// no registry serves: a() the title count, b(context) the indicator, c(context, index) a title.
package v0;

import android.content.Context;

public abstract class a_2 {
    public abstract int a();

    public abstract c_2 b(Context context);

    public abstract d c(Context context, int index);
}

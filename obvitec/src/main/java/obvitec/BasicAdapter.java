package obvitec;

import android.widget.BaseAdapter;

/**
 * An adapter that a caller of the library writes and hands to 置适配器 of ListBox or GridListView.
 */
public abstract class BasicAdapter extends BaseAdapter {
}

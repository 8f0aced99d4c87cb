/*
 * Binds a list of MenuItem entries to rows inflated from menu_row. Each row shows the entry's
 * glyph string in the Font Awesome typeface in its icon view, and the entry's label in its title
 * view. RecyclerView calls onCreateViewHolder for new rows and onBindViewHolder each time a row
 * shows a position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.expressrechargestore.R;

import java.util.List;

/** Shows each menu entry as a row: its glyph in Font Awesome beside its label. */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Row> {

    /**
     * The list is kept by reference, not copied, so getItemCount and binding always see its
     * current contents.
     */
    private final List<MenuItem> items;
    private final Typeface iconFont;

    public MenuAdapter(Context context, List<MenuItem> items) {
        this.items = items;
        // The typeface is loaded from assets once per adapter and shared by every row, instead of
        // being read again for each row.
        iconFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        Row row = new Row(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_row, parent, false));
        // The typeface is set when a row is created, not when it is bound, because a recycled row
        // keeps it. Binding then only has to change the text.
        row.icon.setTypeface(iconFont);
        return row;
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // position runs from 0 to getItemCount() - 1, as RecyclerView asks for it.
        MenuItem item = items.get(position);
        row.icon.setText(item.icon);
        row.title.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the two TextViews found once per inflated row, so binding does no view lookups.
     */
    static class Row extends RecyclerView.ViewHolder {

        final TextView icon;
        final TextView title;

        Row(View view) {
            super(view);
            icon = view.findViewById(R.id.menu_icon);
            title = view.findViewById(R.id.menu_title);
        }
    }
}

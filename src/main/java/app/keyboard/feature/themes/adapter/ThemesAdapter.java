/*
 * Binds one RecyclerView cell per entry of a colour array and paints the cell with that colour.
 * From position 14 on, the cell shows a lock overlay instead of its label until the matching lock
 * preference is non-zero. The lock is read from default shared preferences on every bind, so a
 * cell shows as unlocked once its key is set and it is bound again. Taps go to a single
 * OnThemeClickListener along with the cell's lock and label views.
 */
package app.keyboard.feature.themes.adapter;

import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oriya.voice.typing.keyboard.R;

/*
 *  Descr : One cell a theme colour; themes 14, 15 and 16 stay behind a lock until "lock1".."lock3" are set
 */
public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ThemeHolder> {

    public final int[] colors;
    /**
     * Must be set before any cell is tapped; the click handler calls it without a null check.
     */
    public OnThemeClickListener listener;

    public ThemesAdapter(int[] colors) {
        this.colors = colors;
    }

    public interface OnThemeClickListener {
        void onThemeClick(View themeView, int position, RelativeLayout uiTheme, TextView text);
    }

    public static class ThemeHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout lockLayout;
        public final TextView label;

        public ThemeHolder(View itemView) {
            super(itemView);
            lockLayout = itemView.findViewById(R.id.theme_lock);
            label = itemView.findViewById(R.id.theme_label);
        }
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(final ThemeHolder holder, final int position) {
        holder.itemView.setBackgroundColor(colors[position]);
        // Position 14 reads "lock1", 15 reads "lock2" and 16 reads "lock3"; positions below 14 are
        // never locked, and a missing key counts as 0, that is, locked.
        boolean locked = position >= 14 && PreferenceManager.getDefaultSharedPreferences(holder.itemView.getContext())
                .getInt("lock" + (position - 13), 0) == 0;
        holder.lockLayout.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.label.setVisibility(locked ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured at bind time.
                listener.onThemeClick(v, position, holder.lockLayout, holder.label);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}

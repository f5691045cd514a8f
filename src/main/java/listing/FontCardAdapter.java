/*
 * A RecyclerView adapter whose fonts, context, inflater and listener are public fields that must
 * all be set before cards are bound. Each bound card shows the font's name in a typeface loaded
 * from assets/fonts, tags the card with its FontEntry and attaches the shared listener, which
 * reads that tag on tap.
 */
package listing;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvenix.android.font.pal.xyz.R;

import java.util.List;

import app.listener.SeekChangeListener;

/**
 * One card per font, its name in its own typeface; a tap goes to the listener with the font as the
 * card's tag.
 */
public class FontCardAdapter extends RecyclerView.Adapter<FontCardAdapter.CardHolder> {
    public List fonts;
    public Context context;
    public LayoutInflater inflater;
    public SeekChangeListener listener;

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(inflater.inflate(R.layout.font_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        FontEntry font = (FontEntry) fonts.get(position);
        holder.name.setText(font.name);
        // A new Typeface is read from assets on every bind, and a file missing under fonts/ makes
        // createFromAsset throw.
        holder.name.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font.ttf));
        // The tag is reset on every bind, so a recycled card carries the font it now shows.
        holder.itemView.setTag(font);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        final TextView name;

        CardHolder(View card) {
            super(card);
            // font_card must contain a TextView with id fontName.
            name = card.findViewById(R.id.fontName);
        }
    }
}

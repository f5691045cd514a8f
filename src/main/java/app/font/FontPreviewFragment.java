/*
 * Shows a chosen font on four sample lines of text. The font name and asset file come from the
 * host activity's intent, and each line gets its own random sample from a string array.
 */
package app.font;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorvenix.android.font.pal.xyz.R;

import text.StringUtils;

import java.util.Random;

public class FontPreviewFragment extends Fragment {
    public TextView sampleTwo;
    public TextView sampleThree;
    public TextView sampleFour;
    public TextView sampleOne;
    public FrameLayout adContainer;

    /**
     * Each call builds a new Random and picks one entry from the array with equal chance, then
     * passes it with two spaces to StringUtils.concat. An empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public final String randomSampleText() {
        Random random = new Random();
        String[] sampleText = getResources().getStringArray(R.array.sample_text);
        int index = random.nextInt(sampleText.length);

        return StringUtils.concat(new StringBuilder(), sampleText[index], "  ");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_font_preview, container, false);

        sampleOne = (TextView) root.findViewById(R.id.sampleOne);
        sampleTwo = (TextView) root.findViewById(R.id.sampleTwo);
        sampleThree = (TextView) root.findViewById(R.id.sampleThree);
        sampleFour = (TextView) root.findViewById(R.id.sampleFour);

        LinearLayout myLinearLayout = (LinearLayout) root.findViewById(R.id.ll);
        adContainer = (FrameLayout) root.findViewById(R.id.ad_frame_layout);

        // The activity must be an AppCompatActivity, and its extras must carry "fontName" and "ttf".
        // Null extras throw here.
        Bundle args = getActivity().getIntent().getExtras();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(args.getString("fontName"));

        // The file is looked up under the assets folder "fonts", so a "ttf" extra of "a.ttf" loads
        // "fonts/a.ttf"; a missing file makes createFromAsset throw.
        String path = args.getString("ttf");
        Typeface myTypeface =
                Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + path);

        // Each line draws on its own, so two lines can show the same sample.
        sampleOne.setText(randomSampleText());
        sampleTwo.setText(randomSampleText());
        sampleThree.setText(randomSampleText());
        sampleFour.setText(randomSampleText());

        sampleOne.setTypeface(myTypeface);
        sampleTwo.setTypeface(myTypeface);
        sampleThree.setTypeface(myTypeface);
        sampleFour.setTypeface(myTypeface);

        // This lets the root view take focus in touch mode.
        root.setFocusableInTouchMode(true);

        return root;
    }
}

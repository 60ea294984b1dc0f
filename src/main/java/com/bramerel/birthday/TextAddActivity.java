/*
 * Lets the user type a text sticker's text and pick its font from the files in assets/fonts and
 * its colour from the text_colors array. When the intent carries an existing sticker's values,
 * onCreate loads them before it applies the colour and font to the preview. The static inputText
 * mirrors the field on every edit so the back and done listeners can read it.
 */
package com.bramerel.birthday;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

import app.listeners.FontSelectClickListener;
import app.listeners.TextAddBackListener;
import app.listeners.TextAddDoneListener;
import app.listeners.TextColorPickerListener;

import colorpicker.ColorPickListener;

/**
 * The text screen: the text of a new or edited text sticker, with its font and colour. Done hands
 * them back to the editor; back leaves without a result.
 */
public class TextAddActivity extends AppCompatActivity {
    /**
     * The text field's current text, read by the back and done listeners.
     */
    public static String inputText = "";
    /**
     * The text field is also the preview; it shows the chosen font and colour as the user types.
     */
    public EditText previewText;
    /**
     * The files of assets/fonts as asset paths, such as fonts/DejaVuSerif.ttf.
     */
    public final ArrayList<String> fontPaths = new ArrayList<>();
    /**
     * Set in onCreate to the entry of fontPaths at fontPosition.
     */
    public String fontName;
    public int fontPosition;
    public int colorCode = Color.RED;
    public int textId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text_add);
        // Reset on each create because the field is static and would otherwise keep the text from
        // the previous visit.
        inputText = "";
        this.previewText = findViewById(R.id.et_text);
        this.previewText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                inputText = s.toString();
            }
        });
        try {
            // list returns bare file names, so the folder is prefixed to make paths
            // createFromAsset accepts. fontPosition indexes this same order.
            for (String file : getAssets().list("fonts")) {
                this.fontPaths.add("fonts/" + file);
            }
        } catch (IOException e) {
            Log.e("Error", e.getMessage() + "-");
        }
        // An edit of a sticker brings its text, colour, font and id; a new text starts empty.
        Intent intent = getIntent();
        if (intent.hasExtra("new_TEXT")) {
            this.previewText.setText(intent.getStringExtra("new_TEXT"));
            // new_color is a string of the int colour, for example "-65536" for red. parseInt
            // throws if the extra is missing.
            this.colorCode = Integer.parseInt(intent.getStringExtra("new_color"));
            this.fontPosition = intent.getIntExtra("new_fontpos", 0);
            this.textId = intent.getIntExtra("new_getid", 0);
        }
        this.previewText.setTextColor(this.colorCode);
        // Colour and font are applied after the intent is read, so an edited sticker opens in its
        // own style. fontPosition must lie within fontPaths.
        this.fontName = this.fontPaths.get(this.fontPosition);
        this.previewText.setTypeface(Typeface.createFromAsset(getAssets(), this.fontName));

        RecyclerView fontList = findViewById(R.id.rv_fonts);
        fontList.setLayoutManager(new LinearLayoutManager(this));
        fontList.setAdapter(new FontAdapter(this));

        final ColorPickListener colorPickListener = new TextColorPickerListener(this);
        LinearLayout colorRow = findViewById(R.id.ll_colors);
        // Swatch side in pixels; each margin is an eighth of it, so 48 px swatches get 6 px
        // margins.
        int size = getResources().getDimensionPixelSize(R.dimen.swatch);
        for (final String code : getResources().getStringArray(R.array.text_colors)) {
            View swatch = new View(this);
            // parseColor throws IllegalArgumentException for a code it cannot read, so each
            // text_colors entry must be a form such as #RRGGBB.
            swatch.setBackgroundColor(Color.parseColor(code));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            colorRow.addView(swatch, params);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    colorPickListener.onColorPicked(code, Color.parseColor(code));
                }
            });
        }
        findViewById(R.id.iv_back).setOnClickListener(new TextAddBackListener(this));
        findViewById(R.id.iv_done).setOnClickListener(new TextAddDoneListener(this));
    }

    /**
     * The font list: each row shows a font's name in that font; a tap picks it.
     */
    public static final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
        public final TextAddActivity activity;

        public FontAdapter(TextAddActivity activity) {
            this.activity = activity;
        }

        @Override
        public final int getItemCount() {
            return activity.fontPaths.size();
        }

        @Override
        public final FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FontViewHolder holder = new FontViewHolder(activity.getLayoutInflater().inflate(R.layout.layout_fontitem, parent, false));
            // The listener is set once per holder and receives the holder, not a position, because
            // a recycled holder shows different rows over time.
            holder.itemView.setOnClickListener(new FontSelectClickListener(this, holder));
            return holder;
        }

        @Override
        public final void onBindViewHolder(FontViewHolder holder, int position) {
            String path = activity.fontPaths.get(position);
            // Shows the file name between the last slash and the last dot: fonts/DejaVuSerif.ttf
            // shows DejaVuSerif.
            holder.sampleText.setText(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
            holder.sampleText.setTypeface(Typeface.createFromAsset(activity.getAssets(), path));
        }

        /**
         * One row of the font list.
         */
        public static final class FontViewHolder extends RecyclerView.ViewHolder {
            public final TextView sampleText;

            public FontViewHolder(View itemView) {
                super(itemView);
                // This cast holds only while layout_fontitem's root view is a TextView.
                this.sampleText = (TextView) itemView;
            }
        }
    }
}

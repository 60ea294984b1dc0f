/*
 * Done handler for the text screen. Empty input is refused with a toast. Otherwise it returns the
 * text, font name, colour code and font position as an OK result and finishes. When the editor's
 * static textEditMode flag is set, it clears the flag and also returns the text id under
 * TEXTGETID, so the caller can tell an edit from a new sticker.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bramerel.birthday.EditPhotoActivity;
import com.bramerel.birthday.TextAddActivity;

public final class TextAddDoneListener implements View.OnClickListener {
    public final TextAddActivity activity;

    public TextAddDoneListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextAddActivity textAddActivity = activity;
        // Only an exactly empty string is refused, so whitespace-only text passes.
        if (TextAddActivity.inputText.equals("")) {
            Toast.makeText(textAddActivity.getApplicationContext(), "Please Enter Text", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        if (EditPhotoActivity.textEditMode) {
            // The flag is cleared here so that the next launch without ActivityClickListener
            // setting it runs in add mode.
            EditPhotoActivity.textEditMode = false;
            intent = new Intent();
            intent.putExtra("streetkey", TextAddActivity.inputText);
            intent.putExtra("fontname", textAddActivity.fontName);
            intent.putExtra("colorcode", textAddActivity.colorCode);
            intent.putExtra("TEXTSTYLEPOS", textAddActivity.fontPosition);
            intent.putExtra("TEXTGETID", textAddActivity.textId);
        } else {
            intent = new Intent();
            intent.putExtra("streetkey", TextAddActivity.inputText);
            intent.putExtra("fontname", textAddActivity.fontName);
            intent.putExtra("colorcode", textAddActivity.colorCode);
            intent.putExtra("TEXTSTYLEPOS", textAddActivity.fontPosition);
        }

        textAddActivity.setResult(Activity.RESULT_OK, intent);
        textAddActivity.finish();
    }
}

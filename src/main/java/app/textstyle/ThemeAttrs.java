/*
 * Resolves attributes against the context's current theme. It can return the raw TypedValue, read
 * a boolean with a default, or demand that an attribute be set and throw otherwise.
 */
package app.textstyle;

import android.content.Context;
import android.util.TypedValue;

/**
 * ThemeAttrs provides a way to read attributes from style Themes.
 *
 */
public final class ThemeAttrs {

  public static TypedValue resolveTypedValue(Context context, int attributeResId) {
    TypedValue typedValue = new TypedValue();
    // resolveRefs is true, so references are followed to the final value. Null means the theme
    // does not define the attribute.
    return context.getTheme().resolveAttribute(attributeResId, typedValue, true) ? typedValue : null;
  }

  public static boolean getBooleanFromAttribute(Context context, int attributeResId, boolean defaultValue) {
    TypedValue typedValue = resolveTypedValue(context, attributeResId);
    // Type 18 is TypedValue.TYPE_INT_BOOLEAN. A value of any other type, or an unresolved
    // attribute, returns defaultValue unchanged.
    if (typedValue != null && typedValue.type == 18) {
      defaultValue = typedValue.data != 0;
    }

    return defaultValue;
  }

  public static TypedValue requireAttribute(int attributeResId, Context context, String componentName) {
    TypedValue typedValue = resolveTypedValue(context, attributeResId);
    // An unresolved attribute throws IllegalArgumentException naming the component and the
    // attribute's resource name. It never returns null.
    if (typedValue == null) {
      String attr = context.getResources().getResourceName(attributeResId);
      throw new IllegalArgumentException(
          String.format(
              "%1$s requires a value for the %2$s attribute to be set in your app theme. You "
                  + "can either set the attribute in your theme or update your theme to inherit from "
                  + "Theme.MaterialComponents (or a descendant).",
              componentName,
              attr));
    } else {
      return typedValue;
    }
  }
}

/*
 * Measures the single-line width of a text for a given paint and direction, and caches each result
 * on first use. getWidth first asks getMetrics for boring-layout metrics. Without them it measures
 * getPlainText with Layout.getDesiredWidth and rounds up. getPlainText drops spans that do not
 * affect metrics before that measurement. The NaN initial widths and the metricsComputed flag mark
 * values not yet computed, so repeat calls return the cached ones.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

import androidx.compose.ui.text.android.style.LetterSpacingSpanEm;
import androidx.compose.ui.text.android.style.LetterSpacingSpanPx;

public final class TextWidthMeasurer {

    public final CharSequence text;

    public final TextPaint paint;

    public final int direction;

    public float desiredWidth;

    public float secondaryWidth;

    public BoringLayout.Metrics metrics;

    /**
     * Kept apart from metrics because null is a valid computed result, meaning the text is not
     * boring.
     */
    public boolean metricsComputed;

    public CharSequence processedText;

    public TextWidthMeasurer(
            CharSequence charSequence,
            TextPaint textPaint,
            int direction) {
        this.text = charSequence;
        this.paint = textPaint;
        this.direction = direction;
        this.desiredWidth = Float.NaN;
        this.secondaryWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic textDirectionHeuristic = TextDirections.heuristic(this.direction);
            CharSequence charSequence = this.text;
            TextPaint textPaint = this.paint;
            // From API 33 the direction heuristic is passed to BoringLayoutApi33.isBoring. Below
            // that, text the heuristic judges right-to-left gets null metrics without calling
            // BoringLayout.
            this.metrics = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? BoringLayoutApi33.isBoring(charSequence, textPaint, textDirectionHeuristic) : !textDirectionHeuristic.isRtl(charSequence, 0, charSequence.length()) ? BoringLayout.isBoring(charSequence, textPaint, null) : null;
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    public final CharSequence getPlainText() {
        CharSequence charSequence;
        CharSequence charSequence2 = this.processedText;
        if (charSequence2 == null) {
            charSequence2 = this.text;
            // Text with no CharacterStyle span is used as it is and cached below.
            if ((charSequence2 instanceof Spanned) && SpanHelpers.hasSpan((Spanned) charSequence2, CharacterStyle.class)) {
                Spanned spanned = (Spanned) charSequence2;
                CharacterStyle[] characterStyleArr = spanned.getSpans(0, charSequence2.length(), CharacterStyle.class);
                if (characterStyleArr != null && characterStyleArr.length != 0) {
                    SpannableString spannableString = null;

                    // Only spans that affect metrics matter for measuring; drop the rest.
                    for (CharacterStyle characterStyle : characterStyleArr) {
                        if (!(characterStyle instanceof MetricAffectingSpan)) {
                            // The copy is made lazily, only when a span must go. Text whose spans
                            // all affect metrics is cached without copying.
                            if (spannableString == null) {
                                spannableString = new SpannableString(charSequence2);
                            }
                            spannableString.removeSpan(characterStyle);
                        }
                    }
                    if (spannableString != null) {
                        charSequence = spannableString;
                        this.processedText = charSequence;
                        return charSequence;
                    }
                }
            }
            charSequence = charSequence2;
            this.processedText = charSequence;
        } else {
            charSequence2.getClass();
        }
        return charSequence2;
    }

    public final float getWidth() {
        if (!Float.isNaN(this.desiredWidth)) {
            return this.desiredWidth;
        }
        BoringLayout.Metrics metrics = getMetrics();
        // -1 marks missing metrics so that the fallback measurement below runs.
        float width = metrics != null ? metrics.width : -1;
        TextPaint textPaint = this.paint;
        if (width < 0.0f) {
            int length = getPlainText().length();
            // Example: a desired width of 41.2 rounds up to 42.0 before any letter-spacing
            // padding.
            width = (float) Math.ceil(Layout.getDesiredWidth(getPlainText(), 0, length, textPaint));
        }
        // Zero width stays zero. Otherwise 0.5 is added at most once, e.g. 12.0 becomes 12.5, when
        // letter-spacing spans or letter spacing are present.
        if (width != 0.0f) {
            CharSequence charSequence = this.text;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                if (SpanHelpers.hasSpan(spanned, LetterSpacingSpanEm.class) || SpanHelpers.hasSpan(spanned, LetterSpacingSpanPx.class)) {
                    width += 0.5f;
                    this.desiredWidth = width;
                    return width;
                }
            }
            if (textPaint.getLetterSpacing() != 0.0f) {
                width += 0.5f;
            }
        }
        this.desiredWidth = width;
        return width;
    }
}

/*
 * An InputFilter for the preview field that rewrites inserted text into the style of the
 * fragment's selected card. Nothing is changed while no card is selected or its filterEnabled flag
 * is off. Otherwise the card's unicodeId, its index in the style list, picks the conversion. Ids
 * 0, 1 and 6 go through StyleCipher.cipher with a style name, and ids 2 to 5 and 7 to 11 map each
 * character through a StyleCipher glyph array. All mapping branches share the static
 * StyleCipher.result builder and reset it first.
 */
package app.font;

import android.text.InputFilter;
import android.text.Spanned;

import app.style.StyleCipher;
import app.widget.FontTextView;

/**
 * Holds the fragment only to read its current selectedItem on every edit.
 */
public final class FontStyleFilter implements InputFilter {
    public final FontSizeFragment owner;

    public FontStyleFilter(FontSizeFragment fragment) {
        this.owner = fragment;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        FontTextView selected = this.owner.selectedItem;
        // With no selected card or filtering disabled, null leaves the input unchanged.
        if (selected == null || !selected.filterEnabled) {
            return null;
        }
        int unicodeId = selected.getUnicodeId();
        String text = source.toString();
        // Cases 6, 0 and 1 pass names[0], names[7] and names[8] to cipher, so styleNames needs at
        // least nine entries.
        String[] names = StyleCipher.styleNames;
        int i = 0;
        switch (unicodeId) {
            case 6:
                text = StyleCipher.cipher(text, names[0]);
                return text;
            case 7:
                // result is static and shared by all branches, so it is reset before each use to
                // keep earlier output out of this edit.
                StyleCipher.result = new StringBuilder();
                int len = text.length();
                String[] glyphs = StyleCipher.alphabetK;
                while (i < len) {
                    char ch = text.charAt(i);
                    // Positions map 'A' to 'Z' to 0 to 25, 'a' to 'z' to 26 to 51, '1' to '9' to
                    // 52 to 60 and '0' to 61; 'c' gives 28, so glyphs[28] is appended, and each
                    // glyph array needs 62 entries.
                    String ORIGINAL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
                    int pos = ORIGINAL.indexOf(ch);
                    if (pos > -1) {
                        // Entries are strings, so one input character may become several chars and
                        // the result can be longer than the input.
                        StyleCipher.result.append(glyphs[pos]);
                    } else {
                        // Characters outside the 62, such as spaces or punctuation, are copied
                        // unchanged.
                        StyleCipher.result.append(ch);
                    }
                    i++;
                }
                // A deletion arrives with an empty source, so the loop does nothing and returns an
                // empty string, which leaves the deletion as made.
                return StyleCipher.result.toString();
            // Same lookup as case 7, using alphabetG.
            case 8:
                StyleCipher.result = new StringBuilder();
                int len2 = text.length();
                String[] glyphs2 = StyleCipher.alphabetG;
                int i2 = 0;
                while (i2 < len2) {
                    char ch2 = text.charAt(i2);
                    String original2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
                    int pos2 = original2.indexOf(ch2);
                    if (pos2 > -1) {
                        StyleCipher.result.append(glyphs2[pos2]);
                    } else {
                        StyleCipher.result.append(ch2);
                    }
                    i2++;
                }
                return StyleCipher.result.toString();
            // Same lookup, using alphabetJ.
            case 9:
                StyleCipher.result = new StringBuilder();
                int len3 = text.length();
                String[] glyphs3 = StyleCipher.alphabetJ;
                int i3 = 0;
                while (i3 < len3) {
                    char ch3 = text.charAt(i3);
                    String original3 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
                    int pos3 = original3.indexOf(ch3);
                    if (pos3 > -1) {
                        StyleCipher.result.append(glyphs3[pos3]);
                    } else {
                        StyleCipher.result.append(ch3);
                    }
                    i3++;
                }
                return StyleCipher.result.toString();
            // Same lookup, using alphabetI.
            case 10:
                StyleCipher.result = new StringBuilder();
                int len4 = text.length();
                String[] glyphs4 = StyleCipher.alphabetI;
                int i4 = 0;
                while (i4 < len4) {
                    char ch4 = text.charAt(i4);
                    String original4 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
                    int pos4 = original4.indexOf(ch4);
                    if (pos4 > -1) {
                        StyleCipher.result.append(glyphs4[pos4]);
                    } else {
                        StyleCipher.result.append(ch4);
                    }
                    i4++;
                }
                return StyleCipher.result.toString();
            // Same lookup, using alphabetE.
            case 11:
                StyleCipher.result = new StringBuilder();
                int len5 = text.length();
                String[] glyphs5 = StyleCipher.alphabetE;
                int i5 = 0;
                while (i5 < len5) {
                    char ch5 = text.charAt(i5);
                    String original5 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
                    int pos5 = original5.indexOf(ch5);
                    if (pos5 > -1) {
                        StyleCipher.result.append(glyphs5[pos5]);
                    } else {
                        StyleCipher.result.append(ch5);
                    }
                    i5++;
                }
                return StyleCipher.result.toString();
            // The first card, at index 0, uses the cipher with names[7].
            case 0:
                text = StyleCipher.cipher(text, names[7]);
                return text;
            case 1:
                text = StyleCipher.cipher(text, names[8]);
                return text;
            // Same lookup, using alphabetD.
            case 2:
                StyleCipher.result = new StringBuilder();
                int len6 = text.length();
                String[] glyphs6 = StyleCipher.alphabetD;
                int i6 = 0;
                while (i6 < len6) {
                    char ch6 = text.charAt(i6);
                    String original6 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
                    int pos6 = original6.indexOf(ch6);
                    if (pos6 > -1) {
                        StyleCipher.result.append(glyphs6[pos6]);
                    } else {
                        StyleCipher.result.append(ch6);
                    }
                    i6++;
                }
                return StyleCipher.result.toString();
            // Same lookup, using alphabetH.
            case 3:
                StyleCipher.result = new StringBuilder();
                int len7 = text.length();
                String[] glyphs7 = StyleCipher.alphabetH;
                int i7 = 0;
                while (i7 < len7) {
                    char ch7 = text.charAt(i7);
                    String original7 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
                    int pos7 = original7.indexOf(ch7);
                    if (pos7 > -1) {
                        StyleCipher.result.append(glyphs7[pos7]);
                    } else {
                        StyleCipher.result.append(ch7);
                    }
                    i7++;
                }
                return StyleCipher.result.toString();
            // Same lookup, using alphabetF.
            case 4:
                StyleCipher.result = new StringBuilder();
                int len8 = text.length();
                String[] glyphs8 = StyleCipher.alphabetF;
                int i8 = 0;
                while (i8 < len8) {
                    char ch8 = text.charAt(i8);
                    String original8 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
                    int pos8 = original8.indexOf(ch8);
                    if (pos8 > -1) {
                        StyleCipher.result.append(glyphs8[pos8]);
                    } else {
                        StyleCipher.result.append(ch8);
                    }
                    i8++;
                }
                return StyleCipher.result.toString();
            // Same lookup, using alphabetC.
            case 5:
                StyleCipher.result = new StringBuilder();
                int len9 = text.length();
                String[] glyphs9 = StyleCipher.alphabetC;
                int i9 = 0;
                while (i9 < len9) {
                    char ch9 = text.charAt(i9);
                    String original9 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
                    int pos9 = original9.indexOf(ch9);
                    if (pos9 > -1) {
                        StyleCipher.result.append(glyphs9[pos9]);
                    } else {
                        StyleCipher.result.append(ch9);
                    }
                    i9++;
                }
                return StyleCipher.result.toString();
            // Ids of 12 or more return the text with its characters unchanged.
            default:
                return text;
        }
    }
}

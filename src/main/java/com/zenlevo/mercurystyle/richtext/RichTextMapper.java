/*
 * Wraps one of several single-argument style checks and small conversions behind Function1,
 * choosing the operation by the index given at construction. Indexes 0 to 12 forward to text or
 * paragraph style checks in RichEditText.TextController and RichWidgetKt, while higher indexes
 * handle iteration, null tests and pass-through.
 */
package com.zenlevo.mercurystyle.richtext;

import ContentHolder.Function1;

import checks.Intrinsics;

import tuples.Pair2;

import com.zenlevo.mercurymodel.MercuryParagraphStyle;
import com.zenlevo.mercurymodel.MercuryTextStyle;
import com.zenlevo.mercurystyle.richtextwidget.RichWidgetKt;

import loader.ImageBackgroundRoundCornerLoader;

// Single-argument mapping functions for rich text styles, selected by index.
public final class RichTextMapper implements Function1 {
    public final int index;

    public RichTextMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument for itself, so the index must match the argument type;
        // for example index 3 expects a MercuryParagraphStyle and index 9 a MercuryTextStyle.
        switch (this.index) {
            case 0:
                return RichEditText.TextController.isStrikethrough((MercuryTextStyle) obj);
            case 1:
                return RichEditText.TextController.isItalic((MercuryTextStyle) obj);
            case 2:
                return RichEditText.TextController.isUnderline((MercuryTextStyle) obj);
            case 3:
                return RichWidgetKt.isH1((MercuryParagraphStyle) obj);
            case 4:
                return RichWidgetKt.isH2((MercuryParagraphStyle) obj);
            case 5:
                return RichWidgetKt.isH3((MercuryParagraphStyle) obj);
            case 6:
                return RichWidgetKt.isQuoteParagraph((MercuryParagraphStyle) obj);
            case 7:
                return RichWidgetKt.isH0((MercuryParagraphStyle) obj);
            case 8:
                return RichWidgetKt.isNonTitleParagraphSelected((Pair2) obj);
            case 9:
                return RichWidgetKt.isBold((MercuryTextStyle) obj);
            case 10:
                return RichWidgetKt.isItalic((MercuryTextStyle) obj);
            case 11:
                return RichWidgetKt.isStrikethrough((MercuryTextStyle) obj);
            case 12:
                return RichWidgetKt.isUnderline((MercuryTextStyle) obj);
            case 13:
                ImageBackgroundRoundCornerLoader imageBackgroundRoundCornerLoader = (ImageBackgroundRoundCornerLoader) obj;
                Intrinsics.checkNotNullParameter(imageBackgroundRoundCornerLoader, "it");
                // Returns the loader's iterator, not the loader itself.
                return imageBackgroundRoundCornerLoader.iterator();
            case 14:
                // Index 14 breaks out of the switch and returns the argument unchanged below.
                break;
            case 15:
                // Index 15 reports whether the argument is null, returning true only for null.
                if (obj == null) {
                    return true;
                }
                return false;
            default:
                // Every index above 15 expects a String and returns it unchanged, behaving like
                // index 14 apart from the cast and the null check.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "line");
                return str;
        }
        return obj;
    }
}

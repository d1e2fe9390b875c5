/*
 * Orders two values by a rule chosen by kind. Kind 1 ranks items by UserProfileViewHolder.scoreOf,
 * highest first. Any other kind delegates to a TrackSelectionView static helper with the stored
 * comparator and two TrackItem values.
 */
package com.zenlevo.mercury.ui.post.detail;

import userprofile.UserProfileViewHolder;
import userprofile.PatternConstants;

import DelegateFactories.TrackItem;

import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.Comparator;
import java.util.regex.Pattern;

public final class TrackComparator implements Comparator {
    public final int kind;
    public final Object target;

    public TrackComparator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 1:
                UserProfileViewHolder userProfileViewHolder = (UserProfileViewHolder) obj3;
                Pattern pattern = PatternConstants.pattern;
                // Subtracting the first score from the second sorts descending; for scores 3 and 7
                // the result is 7 - 3 = 4, so the score-7 item comes first.
                return userProfileViewHolder.scoreOf(obj2) - userProfileViewHolder.scoreOf(obj);
            default:
                return TrackSelectionView.jcSgNinTP2MBMgUCgZ0((Comparator) obj3, (TrackItem) obj, (TrackItem) obj2);
        }
    }
}

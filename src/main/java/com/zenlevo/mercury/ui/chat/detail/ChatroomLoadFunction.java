/*
 * Wraps ChatroomFragment.buildChatroomLoadState as the four-argument invoke of
 * UmMXgfjfytVKG27O4QmvswdTju0.zdyd1oQ48oVOG.
 */
package com.zenlevo.mercury.ui.chat.detail;

import com.zenlevo.mercury.repository.RepoDep;
import com.zenlevo.mercury.utils.NSFWContainer;

public final class ChatroomLoadFunction implements UmMXgfjfytVKG27O4QmvswdTju0.zdyd1oQ48oVOG {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments must arrive as Long, RepoDep, NSFWContainer, ChatroomLoadStateViewModel, in
        // that order; any other order throws ClassCastException.
        return ChatroomFragment.buildChatroomLoadState((Long) obj, (RepoDep) obj2, (NSFWContainer) obj3,
                (ChatroomLoadStateViewModel) obj4);
    }
}

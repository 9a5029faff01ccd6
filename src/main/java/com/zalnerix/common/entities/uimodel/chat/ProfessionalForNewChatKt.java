/*
 * Maps a ProfessionalForNewChat to a MemberPublicProfile, carrying over only its name and photo
 * URL; every other profile field is passed as null or as a fixed true or false flag.
 */
package com.zalnerix.common.entities.uimodel.chat;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.api.booking.AvatarImage;
import com.zalnerix.common.entities.uimodel.icebreaker.MemberPublicProfile;

public final class ProfessionalForNewChatKt {

    public static final MemberPublicProfile toMemberPublicProfile(ProfessionalForNewChat professionalForNewChat) {
        KotlinIntrinsics.checkNotNullParameter(professionalForNewChat, "<this>");
        String name = professionalForNewChat.getName();
        // Only the photo URL fills the avatar; its other field is null.
        AvatarImage avatarImage = new AvatarImage(null, professionalForNewChat.getUrlPhoto());
        // The first parameter, the id, is left at its default value
        return new MemberPublicProfile(null, name, null, null, avatarImage, true, false, null);
    }
}

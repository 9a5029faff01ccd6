package com.zalnerix.common.entities.uimodel.icebreaker;

import com.zalnerix.common.entities.api.booking.AvatarImage;

/**
 * A member as the public profiles show them; guest is set for a guest of the member, isUserLogin
 * for the signed-in user.
 */
public final class MemberPublicProfile {
    /** Compose's stability flags of this class, which the list passes on: stable. */
    public static final int $stable = 0;
    public final String id;
    public final String name;
    public final String instagram;
    public final String tiktok;
    public final AvatarImage avatar;
    public final boolean isPublicProfile;
    public final boolean isUserLogin;
    public final Object guest;

    public MemberPublicProfile(String id, String name, String instagram, String tiktok, AvatarImage avatar,
            boolean isPublicProfile, boolean isUserLogin, Object guest) {
        this.id = id;
        this.name = name;
        this.instagram = instagram;
        this.tiktok = tiktok;
        this.avatar = avatar;
        this.isPublicProfile = isPublicProfile;
        this.isUserLogin = isUserLogin;
        this.guest = guest;
    }

    /** The callers' default-argument form: mask bit 1 leaves the id out. */
    public MemberPublicProfile(String id, String name, String instagram, String tiktok, AvatarImage avatar,
            boolean isPublicProfile, boolean isUserLogin, Object guest, int defaults, Object marker) {
        // Only bit 1 of defaults is read, and marker is unused. For example, defaults 1 or 3 give
        // a null id, and defaults 2 keeps it.
        this((defaults & 1) != 0 ? null : id, name, instagram, tiktok, avatar, isPublicProfile, isUserLogin, guest);
    }
}

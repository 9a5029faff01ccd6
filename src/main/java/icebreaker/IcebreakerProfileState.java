/*
 * Immutable snapshot of the editable icebreaker profile: photo, nickname, two handles, the
 * public-profile switch and the config's public name. The photo is typed Object so it can hold
 * either a BasicImage built from the config or the Uri in photoUri. The six-argument constructor
 * rejects null strings. The masked constructor fills defaults and always leaves both handles
 * empty.
 */
package icebreaker;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.api.BasicImage;

import hashing.HashCodes;

public final class IcebreakerProfileState {
    /**
     * Public name of the loaded config, kept separate from the edited nickname; empty when the
     * config has none.
     */
    public final String initPublicName;
    public final String instagram;
    public final String nickname;
    public final boolean showMyPublicProfile;
    public final String tiktok;
    /**
     * May be null, a BasicImage, or a Uri; equality and hashing handle null.
     */
    public final Object urlPhoto;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IcebreakerProfileState)) {
            return false;
        }
        IcebreakerProfileState icebreakerProfileState = (IcebreakerProfileState) obj;
        if (KotlinIntrinsics.areEqual(this.urlPhoto, icebreakerProfileState.urlPhoto) && KotlinIntrinsics.areEqual(this.nickname, icebreakerProfileState.nickname) && KotlinIntrinsics.areEqual(this.instagram, icebreakerProfileState.instagram) && KotlinIntrinsics.areEqual(this.tiktok, icebreakerProfileState.tiktok) && this.showMyPublicProfile == icebreakerProfileState.showMyPublicProfile && KotlinIntrinsics.areEqual(this.initPublicName, icebreakerProfileState.initPublicName)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.urlPhoto;
        // A null photo hashes as 0; the string fields are checked non-null at construction, so
        // their hashes need no null check.
        return this.initPublicName.hashCode() + HashCodes.combineBoolean(this.showMyPublicProfile, HashCodes.combineString(this.tiktok, HashCodes.combineString(this.instagram, HashCodes.combineString(this.nickname, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("IcebreakerProfileState(urlPhoto=");
        sb.append(this.urlPhoto);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", instagram=");
        sb.append(this.instagram);
        sb.append(", tiktok=");
        sb.append(this.tiktok);
        sb.append(", showMyPublicProfile=");
        sb.append(this.showMyPublicProfile);
        sb.append(", initPublicName=");
        return ToStrings.finish(sb, this.initPublicName, ")");
    }

    public IcebreakerProfileState(Object obj, String nickname, String instagram, String tiktok, boolean z7, String initPublicName) {
        KotlinIntrinsics.checkNotNullParameter(nickname, "nickname");
        KotlinIntrinsics.checkNotNullParameter(instagram, "instagram");
        KotlinIntrinsics.checkNotNullParameter(tiktok, "tiktok");
        KotlinIntrinsics.checkNotNullParameter(initPublicName, "initPublicName");
        this.urlPhoto = obj;
        this.nickname = nickname;
        this.instagram = instagram;
        this.tiktok = tiktok;
        this.showMyPublicProfile = z7;
        this.initPublicName = initPublicName;
    }

    /**
     * Bits 1, 2, 16 and 32 replace the photo, nickname, switch and public name with null, "",
     * false and "". Bits 4 and 8 are never read, so mask 12 keeps every passed value, while mask
     * 63 gives all defaults.
     */
    public IcebreakerProfileState(BasicImage basicImage, String str, boolean z7, String str2, int i6) {
        this((i6 & 1) != 0 ? null : basicImage, (i6 & 2) != 0 ? "" : str, "", "", (i6 & 16) != 0 ? false : z7, (i6 & 32) != 0 ? "" : str2);
    }
}

/*
 * Rebuilds a SignInResponse from a Parcel, reading field headers until the end recorded in the
 * object header. Ids 1, 2 and 3 fill version, result code and intent in whatever order they
 * arrive, and other ids are skipped.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** * Creator for SignInResponse */
public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // version defaults to 0 here, unlike the 2 used by the public SignInResponse constructor.
        int version = 0;
        Intent intent = null;
        int resultCode = 0;
        // A field missing from the parcel keeps its default. A parcel without field 2 leaves
        // resultCode at 0, so getStatus() returns Status.RESULT_SUCCESS.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // Read back with Intent.CREATOR, matching how writeToParcel wrote it as a
                    // Parcelable.
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reader did not land exactly on the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResponse(version, resultCode, intent);
    }
    @Override
    public final Object[] newArray(int size) {
        // Array factory for Parcelable.Creator; its elements start as null.
        return new SignInResponse[size];
    }
}

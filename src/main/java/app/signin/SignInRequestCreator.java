package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import y3.j0_2;

/** * Creator for SignInRequest */
public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        // Without field 1 the version stays 0, and without field 2 the options stay null.
        int version = 0;
        j0_2 options = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.p(parcel);
            // Ids other than 1 and 2 go to the default branch. A new field needs a case here and a
            // matching write in SignInRequest.
            switch (SafeParcelReader.m(header)) {
                case 1:
                    version = SafeParcelReader.r(parcel, header);
                    break;
                case 2:
                    options = SafeParcelReader.f(parcel, header, j0_2.CREATOR);
                    break;
                default:
                    SafeParcelReader.u(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        return new SignInRequest(version, options);
    }
    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}

package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import y3.l0_2;

/** * Creator for ResolveAccountResponse */
public final class ResolveAccountResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        // Absent fields keep these defaults: null connectionResult, null account and version 0.
        v3.b_2 connectionResult = null;
        l0_2 account = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.p(parcel);
            // Ids other than 1 to 3 go to the default branch. A new field needs a case here and a
            // write with the same id in ResolveAccountResponse.
            switch (SafeParcelReader.m(header)) {
                case 1:
                    version = SafeParcelReader.r(parcel, header);
                    break;
                case 2:
                    connectionResult = SafeParcelReader.f(parcel, header, v3.b_2.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.f(parcel, header, l0_2.CREATOR);
                    break;
                default:
                    SafeParcelReader.u(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        return new ResolveAccountResponse(version, connectionResult, account);
    }
    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountResponse[size];
    }
}

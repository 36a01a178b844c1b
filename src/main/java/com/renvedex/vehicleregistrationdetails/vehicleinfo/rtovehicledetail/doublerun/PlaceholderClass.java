/*
 * Declares an empty package-private class with no members.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

class PlaceholderClass {
}

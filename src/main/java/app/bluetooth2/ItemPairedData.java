/*
 * Value type for a paired device's name and address, compared field by field;
 * AppSettings.pairedDevices holds these.
 */
package app.bluetooth2;

import java.util.Objects;

public final class ItemPairedData {
    public String pairedDeviceAddress;
    public String pairedDeviceName;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ItemPairedData)) {
            return false;
        } else {
            ItemPairedData itemPairedData = (ItemPairedData) obj;
            // Objects.equals treats two nulls as equal, so entries with null fields can still
            // match.
            if (!Objects.equals(this.pairedDeviceName, itemPairedData.pairedDeviceName)) {
                return false;
            }
            if (!Objects.equals(this.pairedDeviceAddress, itemPairedData.pairedDeviceAddress)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, since each is hashed directly; the result is address
        // hash plus 31 times name hash, wrapping on int overflow.
        return this.pairedDeviceAddress.hashCode() + (this.pairedDeviceName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ItemPairedData(pairedDeviceName=" + this.pairedDeviceName + ", pairedDeviceAddress=" + this.pairedDeviceAddress + ")";
    }

}

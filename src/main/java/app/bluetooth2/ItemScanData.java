/*
 * Value type for a scanned device's name and address, with equality, hashing and toString all
 * built from both fields.
 */
package app.bluetooth2;

import java.util.Objects;

   public final class ItemScanData {
        public String scanDeviceAddress;
        public String scanDeviceName;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ItemScanData)) {
                return false;
            } else {
                ItemScanData itemScanData = (ItemScanData) obj;
                // Name is compared first, then address; Objects.equals lets two null fields match.
                if (!Objects.equals(this.scanDeviceName, itemScanData.scanDeviceName)) {
                    return false;
                }
                if (!Objects.equals(this.scanDeviceAddress, itemScanData.scanDeviceAddress)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Unlike equals, this needs both fields non-null because hashCode is called on each;
            // e.g. address hash 5 and name hash 2 give 5 + 2 * 31 = 67.
            return this.scanDeviceAddress.hashCode() + (this.scanDeviceName.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "ItemScanData(scanDeviceName=" + this.scanDeviceName + ", scanDeviceAddress=" + this.scanDeviceAddress + ")";
        }

    }

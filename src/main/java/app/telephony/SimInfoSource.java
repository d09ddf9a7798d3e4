/*
 * Declares the one capability shared by the SIM managers: returning the list of SIM descriptions.
 */
package app.telephony;

import java.util.List;

public interface SimInfoSource {
    List<SimInfo> getSims();
}

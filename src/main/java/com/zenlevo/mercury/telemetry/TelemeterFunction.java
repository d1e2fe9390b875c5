/*
 * Adapts a VenusTelemeter to a one-argument callback interface. Each instance holds a telemeter
 * and an index, and invoke casts its argument to zdyd1oQ48oVOG and forwards both to one of two
 * static actions.
 */
package com.zenlevo.mercury.telemetry;

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ;

import aiWAn2MZDvyG.zdyd1oQ48oVOG;

// The index picks which VenusTelemeter action this instance forwards to.
public final class TelemeterFunction implements KeT4R4fIdfAxsq9b8ORJ {
    public final int index;
    public final VenusTelemeter telemeter;

    public TelemeterFunction(VenusTelemeter venusTelemeter, int i) {
        this.index = i;
        this.telemeter = venusTelemeter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        VenusTelemeter venusTelemeter = this.telemeter;
        zdyd1oQ48oVOG unit = (zdyd1oQ48oVOG) obj;
        switch (i) {
            case 0:
                return VenusTelemeter$1.sendEventLogsAction(venusTelemeter, unit);
            // Any index other than 0 lands here, so 1, 2 or -1 all reach the user-properties
            // action.
            default:
                return VenusTelemeter$1.sendUserPropertiesAction(venusTelemeter, unit);
        }
    }
}

// Stands in for android-maps-extensions under Robolectric: ClusterOptionsProvider, asked for each cluster's look.
package com.androidmapsextensions;

import java.util.List;

public interface ClusterOptionsProvider {
    ClusterOptions getClusterOptions(List<Marker> markers);
}

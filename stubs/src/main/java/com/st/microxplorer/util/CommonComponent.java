package com.st.microxplorer.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the host application: the common component providers by key. */
public class CommonComponent {

    private static final Map<String, List<CommonComponentProvider>> PROVIDERS = new HashMap<>();

    public static void addProvider(String key, CommonComponentProvider provider) {
        getProviders(key).add(provider);
    }

    public static List<CommonComponentProvider> getProviders(String key) {
        return PROVIDERS.computeIfAbsent(key, k -> new ArrayList<>());
    }
}

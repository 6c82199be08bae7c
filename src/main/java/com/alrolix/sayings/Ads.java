package com.alrolix.sayings;

/**
 * The store links of the publisher's apps, for the house ad. Position MyConsts.AppNumber is this
 * app; the others are placeholders.
 */
public class Ads {

    static final String[] uriArray = new String[33];

    static {
        for (int i = 0; i < uriArray.length; i++)
            uriArray[i] = "market://details?id=com.example.app" + i;
        uriArray[MyConsts.AppNumber] = MyConsts.MARKETURL;
    }
}

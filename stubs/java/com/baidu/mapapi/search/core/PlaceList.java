// Part of the Baidu search stand-in, not an SDK class: the place list that PoiSearch and GeoCoder
// answer from. It is read from places.txt in the directory named by the system property
// baidu.stub.dir (default stubs/baidu), UTF-8, one place a line:
// name|address|city|district|latitude|longitude ('#' starts a comment line).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class PlaceList {

    private PlaceList() {
    }

    /** The places, or an empty list when the file cannot be read. */
    public static List<PoiInfo> load() {
        List<PoiInfo> places = new ArrayList<>();
        File file = new File(System.getProperty("baidu.stub.dir", "stubs/baidu"), "places.txt");
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return places;
        }
        for (String line : lines) {
            String[] f = line.trim().split("\\|");
            if (line.trim().startsWith("#") || f.length < 6) {
                continue;
            }
            PoiInfo info = new PoiInfo();
            info.name = f[0].trim();
            info.address = f[1].trim();
            info.city = f[2].trim();
            info.area = f[3].trim();
            info.location = new LatLng(Double.parseDouble(f[4].trim()), Double.parseDouble(f[5].trim()));
            places.add(info);
        }
        return places;
    }

    /** Whether two city names are one city, with or without the trailing 市. */
    public static boolean sameCity(String a, String b) {
        return trimCity(a).equals(trimCity(b));
    }

    private static String trimCity(String city) {
        city = city == null ? "" : city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Distance in metres between two points. */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

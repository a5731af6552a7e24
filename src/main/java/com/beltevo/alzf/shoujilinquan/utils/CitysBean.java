/*
 * Models the three-level region tree: a province holds a list of cities, and each city a list of
 * districts. Every level has its own region id and name. The classes only carry data; nothing here
 * checks or fills the lists.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import java.util.List;

/** A province of assets/citys.json, with its cities and their districts. */
public class CitysBean {
    private String region_id;
    private String region_name;
    private List<CityBean> city;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String region_id;
        private String region_name;
        /**
         * Districts of this city, the bottom level of the tree.
         */
        private List<DistrictBean> district;

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public List<DistrictBean> getDistrict() {
            return district;
        }
    }

    /**
     * Leaf of the tree, with no list below it.
     */
    public static class DistrictBean {
        private String region_id;
        private String region_name;

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }
    }
}

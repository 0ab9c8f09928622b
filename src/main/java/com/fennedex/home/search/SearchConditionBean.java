/*
 * Holds the search filter of a gender and an optional age range, with each field boxed so that
 * null means unset. Lombok's @Data supplies the getters that equals, hashCode and toString call,
 * and it skips the setters and methods written out here.
 */
package com.fennedex.home.search;

import lombok.Data;

@Data
public class SearchConditionBean {

    private String gender;

    public void setGender(String gender) {
        this.gender = gender;
    }

    private Integer minAge;

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    private Integer maxAge;

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    /**
     * Both objects must accept each other, so an instance of a subclass that overrides this to
     * narrow the type never equals a plain SearchConditionBean.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SearchConditionBean;
    }

    // equals/hashCode compare minAge, maxAge, then gender
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchConditionBean)) {
            return false;
        }
        SearchConditionBean other = (SearchConditionBean) o;
        // Asking the other object as well keeps equals symmetric when a subclass restricts
        // canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        Integer thisMinAge = getMinAge();
        Integer otherMinAge = other.getMinAge();
        if (thisMinAge == null ? otherMinAge != null : !thisMinAge.equals(otherMinAge)) {
            return false;
        }
        Integer thisMaxAge = getMaxAge();
        Integer otherMaxAge = other.getMaxAge();
        if (thisMaxAge == null ? otherMaxAge != null : !thisMaxAge.equals(otherMaxAge)) {
            return false;
        }
        String thisGender = getGender();
        String otherGender = other.getGender();
        if (thisGender == null ? otherGender != null : !thisGender.equals(otherGender)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 plus its hash, with 43 for null, so an all-null bean
        // hashes to ((1*59+43)*59+43)*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        Integer thisMinAge = getMinAge();
        result = result * PRIME + (thisMinAge == null ? 43 : thisMinAge.hashCode());
        Integer thisMaxAge = getMaxAge();
        result = result * PRIME + (thisMaxAge == null ? 43 : thisMaxAge.hashCode());
        String thisGender = getGender();
        result = result * PRIME + (thisGender == null ? 43 : thisGender.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SearchConditionBean(gender=" + getGender() + ", minAge=" + getMinAge() + ", maxAge=" + getMaxAge() + ")";
    }

}

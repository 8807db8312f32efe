package com.gardavio.mypolice;

/**
 * Lets only digits into a phone field; the country code comes from the picker beside it.
 */
public class PhoneCharFilter extends CharInputFilter {

    @Override
    public boolean accepts(char c) {
        return c >= '0' && c <= '9';
    }
}

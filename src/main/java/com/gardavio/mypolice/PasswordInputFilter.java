package com.gardavio.mypolice;

/**
 * Lets only printable ASCII characters without spaces into a password field: Latin letters,
 * digits and the symbols InputValidators.isPasswordInvalid counts.
 */
public class PasswordInputFilter extends CharInputFilter {

    @Override
    public boolean accepts(char c) {
        return c > ' ' && c < 127;
    }
}

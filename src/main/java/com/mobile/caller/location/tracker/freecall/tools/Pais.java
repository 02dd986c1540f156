/*
 * Holds one row of the dialing-code list: numero is the code, with the plus sign its caller adds,
 * and pais is the country name.
 */
package com.mobile.caller.location.tracker.freecall.tools;

public class Pais {
    private String numero;
    private String pais;

    public Pais(String numero, String pais) {
        this.numero = numero;
        this.pais = pais;
    }

    public String getNumero() {
        return numero;
    }

    public String getPais() {
        return pais;
    }
}

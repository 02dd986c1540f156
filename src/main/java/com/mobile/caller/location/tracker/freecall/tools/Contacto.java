package com.mobile.caller.location.tracker.freecall.tools;

/** A contact as the lists show it. The blocked state stays in the database; nothing here reads it. */
public class Contacto {
    private String nombre;
    private String numero;
    private String pais;

    public Contacto(String nombre, String numero, String pais, String bloqueado) {
        this.nombre = nombre;
        this.numero = numero;
        this.pais = pais;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNumero() {
        return numero;
    }

    public String getPais() {
        return pais;
    }
}

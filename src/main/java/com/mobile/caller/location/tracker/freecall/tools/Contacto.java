package com.mobile.caller.location.tracker.freecall.tools;

public class Contacto {
    private String nombre;
    private String numero;
    private String pais;
    private String bloqueado;

    public Contacto(String nombre, String numero, String pais, String bloqueado) {
        this.nombre = nombre;
        this.numero = numero;
        this.pais = pais;
        this.bloqueado = bloqueado;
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

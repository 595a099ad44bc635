package app.network

import d.b.e_2

import f.O

import i.c.d_2
import i.c.s
import i.c.t

interface ApiService {

    /**
     * The word argument is the only input to each call.
     */
    @d_2
    @s
    fun getFile(@t word: String): e_2<O>
}

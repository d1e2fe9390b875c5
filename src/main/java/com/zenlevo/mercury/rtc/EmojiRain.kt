/*
 * Maps a chat message to a list of drawable ids for an emoji rain, or to null when none applies.
 * Phrase lists are tested in a fixed order: first the ones used all year (birthday, miss, love),
 * then seasonal ones gated by the date tests on Calendar. The first list that matches decides the
 * result. A per-thread timestamp map throttles hints, and it is written only when a hint is
 * returned.
 */
package com.zenlevo.mercury.rtc

import com.zenlevo.hermes.utils.truncate
import com.zenlevo.mercury.R
import java.util.Calendar

object EmojiRain {
    /**
     * Holds the last time, in epoch milliseconds, that a hint was returned for each thread id; the
     * throttle check reads it before any matching.
     */
    private val hintCache = mutableMapOf<Long, Long>() //thread_id:time
    private val birthday = listOf(
        "Happy Birthday",
        "Joyeux anniversaire",
        "Bon anniversaire",
        "Alles Gute zum Geburtstag",
        "Herzlichen Glückwunsch",
        "Feliz Aniversário",
        "С днём рождения",
        "День рождение",
        "Feliz cumpleaños",
        "hartelijk gefeliciteerd",
        "عيد ميلاد سعيد"
    )
    private val miss = listOf(
        "miss u",
        "miss you",
        "Tu me manques",
        "Vous me manquez",
        "Ich vermisse dich",
        "Vermisse dich",
        "Sinto sua falta",
        "Saudades",
        "Я скучаю по тебе",
        "скучаю",
        "Te echo de menos",
        "Te extraño",
        "ik mis jou",
        "mis jou",
        "انا مشتاق لك",
        "اشتقت لك"
    )
    private val love = listOf(
        "love u",
        "love you",
        "Je t'aime",
        "Je vous aime",
        "Ich Liebe dich",
        "Liebe dich",
        "Eu te amo",
        "Te amo",
        "Я люблю тебя",
        "Люблю",
        "Te quiero",
        "Te amo",
        "Os amo",
        "Ik hou van jou",
        "hou van jou",
        "انا احبك",
        "احبك"
    )
    private val pumpkin = listOf(
        "Happy Halloween",
        "Feliz Halloween",
        "Счастливого Хэллоуина",
        "Feliz Halloween",
        "Joyeux Halloween",
        "万圣节快乐",
    )
    private val candy = listOf(
        "Trick or Treat",
        "Dulce o truco",
        "Süßes oder Saures",
        "Сладость или гадость",
        "Doces ou Travessuras",
        "Des bonbons ou un sort",
        "不给糖就捣蛋"
    )
    private val thanksgiving = listOf(
        "Happy Thanksgiving Day",
        "Happy Thanksgiving",
        "Happy Turkey Day",
    )
    private val christmas = listOf(
        "Merry Christmas",
        "Merry Christmas Eve",
        "Happy Christmas Eve",
    )
    private val newyear = listOf(
        "Happy New Year",
        "Frohes neues Jahr",
        "C новым годом",
        "Feliz año nuevo",
        "Feliz Ano Novo",
        "Bonne année",
        "سنة جديدة سعيدة"
    )
    private val valentine = listOf(
        "Happy Valentine's Day",
    )
    private val ramadan = listOf(
        "ramadan",
        "رمضان",
    )
    private val festaJunina = listOf(
        "Festa Junina",
        "Feliz São João",
        "Olha a cobra",
    )
    private val easter = listOf(
        "Happy Easter",
        "Feliz Pascua",
        "Feliz Páscoa",
        "Счастливой Пасхи",
        "Frohe Ostern",
        "Joyeuses Pâques",
    )

    fun hintEmojiRain(threadId: Long, content: String?): List<Int>? {
        if (content == null) return null
        val lastTime = hintCache.get(threadId)
        val nowTime = System.currentTimeMillis()
        if (lastTime != null) {
            // Throttle example: a hint at 10000 ms blocks calls until 13000 ms. At 12500 the gap
            // is 2500, so null comes back even for text that would match; at 13000 the gap is
            // exactly 3000 and matching proceeds.
            if (nowTime - lastTime < 3000) {
                // don't hint emoji rain so fast (< 3s)
                return null
            }
        }
        // see if hint birthday
        val text = content.truncate(100).lowercase()
        val birthdayPhrase = birthday.firstOrNull { text.contains(it.lowercase()) }
        if (birthdayPhrase != null) {
            // The timestamp is stored only on a hit, so messages with no matching phrase never
            // start or extend the throttle window.
            hintCache[threadId] = nowTime
            return listOf(R.drawable.emoji_birthday,)
        }
        // see if hint miss
        val missPhrase = miss.firstOrNull { text.contains(it.lowercase()) }
        if (missPhrase != null) {
            hintCache[threadId] = nowTime
            return listOf(R.drawable.emoji_miss,)
        }
        // see if hint love
        val lovePhrase = love.firstOrNull { text.contains(it.lowercase()) }
        if (lovePhrase != null) {
            hintCache[threadId] = nowTime
            return listOf(R.drawable.emoji_love,)
        }

        // see if hint halloween
        val today = Calendar.getInstance()
        if (today.isHalloweenDuration()) {
            val pumpkinPhrase = pumpkin.firstOrNull { text.contains(it.lowercase()) }
            if (pumpkinPhrase != null) {
                hintCache[threadId] = nowTime
                return listOf(R.drawable.emoji_pumpkin, R.drawable.emoji_ghost)
            }
            val candyPhrase = candy.firstOrNull { text.contains(it.lowercase()) }
            if (candyPhrase != null) {
                hintCache[threadId] = nowTime
                return listOf(R.drawable.emoji_candy, R.drawable.emoji_ghost)
            }
        }

        if (today.isThanksgivingDuration()) {
            val thanksgivingPhrase = thanksgiving.firstOrNull { text.contains(it.lowercase()) }
            if (thanksgivingPhrase != null) {
                hintCache[threadId] = nowTime
                return listOf(R.drawable.emoji_chicken,R.drawable.emoji_turkey,R.drawable.emoji_heart,)
            }
        }
        // The Christmas and New Year windows overlap from December 25 to 27, and there a text
        // holding phrases from both gets the Christmas drawables because this block runs first.
        if (today.isChristmasDuration()) {
            val christmasPhrase = christmas.firstOrNull { text.contains(it.lowercase()) }
            if (christmasPhrase != null) {
                hintCache[threadId] = nowTime
                return listOf(R.drawable.emoji_tree,R.drawable.emoji_christmas,R.drawable.emoji_snow,R.drawable.emoji_apple,)
            }
        }
        if (today.isNewYearDuration()) {
            val newYearPhrase = newyear.firstOrNull { text.contains(it.lowercase()) }
            if (newYearPhrase != null) {
                hintCache[threadId] = nowTime
                return listOf(R.drawable.emoji_new_year,)
            }
        }
        if (today.isValentineDuration()) {
            val valentinePhrase = valentine.firstOrNull { text.contains(it.lowercase()) }
            if (valentinePhrase != null) {
                hintCache[threadId] = nowTime
                return listOf(R.drawable.emoji_rose,)
            }
        }
        // Ramadan covers all of April, which overlaps the Easter window, so a text naming both in
        // April gets the moon and star.
        if (today.isRamadan()) {
            val ramadanPhrase = ramadan.firstOrNull { text.contains(it.lowercase()) }
            if (ramadanPhrase != null) {
                hintCache[threadId] = nowTime
                return listOf(R.drawable.emoji_moon,R.drawable.emoji_star,)
            }
        }
        if (today.isFestaJunina()) {
            val festaJuninaPhrase = festaJunina.firstOrNull { text.contains(it.lowercase()) }
            if (festaJuninaPhrase != null) {
                hintCache[threadId] = nowTime
                return listOf(R.drawable.emoji_popcorn,R.drawable.emoji_fire,R.drawable.emoji_corn,)
            }
        }
        if (today.isEaster()) {
            val easterPhrase = easter.firstOrNull { text.contains(it.lowercase()) }
            if (easterPhrase != null) {
                hintCache[threadId] = nowTime
                return listOf(R.drawable.emoji_egg,R.drawable.emoji_rabbit,R.drawable.emoji_rabbit2,)
            }
        }

        // Reached when no group matched or every matching group was outside its date window.
        return null
    }
}

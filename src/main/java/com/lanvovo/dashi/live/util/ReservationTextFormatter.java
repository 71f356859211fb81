package com.lanvovo.dashi.live.util;

/**
 * Text of the service-reservation notices: the booking user's name is shown masked.
 */
public final class ReservationTextFormatter {

    private ReservationTextFormatter() {
    }

    public static String formatNickname(String nickname) {
        return NicknameFormatter.format(nickname);
    }
}

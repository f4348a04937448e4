/*
 * Rewrites the numbered fields of a CipherState in place, using one fixed sequence of AND, OR, XOR
 * and AND-NOT steps with no branches or loops. The steps fall into groups. Each group masks and
 * combines a few fields into scratch fields, then XORs the result into one field, such as lane5,
 * lane62 or lane41. That freshly updated field then serves as a mask for the groups that follow.
 * Scratch values often sit in their fields across many later groups before they are read, so the
 * statement order is part of the result. Only bitwise operators appear, so each bit position of
 * every field is computed independently of the other positions.
 */
package unnamed;

/**
 * Holds nothing but the state reference, so the only lasting effect of permute is on the fields of
 * that referenced CipherState object.
 */
final class StateTransformer implements BlockTransform {

    /**
     * Assigned only in the constructor. The object is modified, not replaced, so any other holder
     * of the same CipherState sees every change permute makes. A null reference is accepted here
     * and only fails with a NullPointerException at the first field access in permute.
     */
    private CipherState state;

    /**
     * Stores the reference exactly as given, with no null check and no copy, so this instance and
     * the caller share one CipherState.
     */
    private StateTransformer(final CipherState cipherState) {
        this.state = cipherState;
    }

    // The extra argument only tags this constructor; it is not used.
    StateTransformer(final CipherState cipherState, final byte tag) {
        // Delegates to the private constructor, so both creation paths store the reference the
        // same way and nothing depends on the tag value.
        this(cipherState);
    }

    // Updates the shared state words in place with a fixed network of boolean operations; the arrays are not read.
    @Override
    public final void permute(byte[] input, byte[] output) {
        // These four values are taken from lane49 and lane33 before lane41 is updated, and they
        // are read again only in the lane41 group further down. With lane49 = 0b1100 and lane33 =
        // 0b1010, lane111 = 0b1000 and lane91 = 0b0010. lane68 = 0b1010 & ~0b0010 = 0b1000, which
        // equals lane49 & lane33, and lane82 = 0b1110. lane49 and lane33 are never written in this
        // method, so these four stay consistent with their sources.
        this.state.lane111 = this.state.lane49 & this.state.lane33;
        this.state.lane91 = this.state.lane33 & ~this.state.lane49;
        this.state.lane68 = this.state.lane33 & ~this.state.lane91;
        this.state.lane82 = this.state.lane49 | this.state.lane33;
        // Many fields, such as lane101, lane93, lane75, lane65 and lane87, are first read here
        // with whatever value they held before this call. The outcome therefore depends on earlier
        // writes to the shared state, not just on the fields this method updates. This step starts
        // a chain of running XORs: lane101 becomes old lane101 ^ lane14, and that value then flows
        // into lane93 and lane87.
        this.state.lane101 = this.state.lane101 ^ this.state.lane14;
        this.state.lane93 = this.state.lane101 ^ this.state.lane93;
        this.state.lane75 = this.state.lane93 ^ this.state.lane75;
        // An AND-NOT keeps the bits of the left operand where the mask is 0. For example, 0b0110 &
        // ~0b0011 gives 0b0100. The lane6 used here is its value before this call, because lane6
        // is only rewritten much later, in the lane43 group.
        this.state.lane75 = this.state.lane75 & ~this.state.lane6;
        this.state.lane75 = this.state.lane65 ^ this.state.lane75;
        // lane51 is flipped wherever ((lane93 ^ lane75) & ~lane6) ^ lane65 has a 1 bit. The
        // updated lane51 is paired with the new lane5 right after lane5 is updated.
        this.state.lane51 = this.state.lane75 ^ this.state.lane51;
        this.state.lane87 = this.state.lane101 ^ this.state.lane87;
        this.state.lane135 = this.state.lane87 ^ this.state.lane135;
        this.state.lane74 = this.state.lane135 ^ this.state.lane74;
        // lane29 collects the XOR of lane74, lane135, lane87 and lane101 as left by the chain
        // above. From here on it acts as a mask in the lane5, lane21, lane7 and lane45 groups, so
        // its value must be final before any of those run.
        this.state.lane29 = this.state.lane74 ^ this.state.lane29;
        // This lane74 value is not read again until the lane45 group, where it is XORed with
        // lane29 & lane100. No statement in between writes lane74, and one that did would silently
        // change that later result.
        this.state.lane74 = this.state.lane29 & ~this.state.lane53;
        // Starts a group keyed on the pre-call lane13 and lane37. Fields are replaced by (lane13 &
        // x) or (lane13 & ~x), XORed with another field, and then gated by lane37. The group is
        // finished by the lane138 steps just before lane34 is updated, and lane13 is first
        // overwritten only after that. Moving that overwrite earlier would feed different bits
        // into those steps.
        this.state.lane78 = this.state.lane13 & ~this.state.lane78;
        this.state.lane78 = this.state.lane92 ^ this.state.lane78;
        this.state.lane92 = this.state.lane138 & ~this.state.lane13;
        this.state.lane92 = this.state.lane81 ^ this.state.lane92;
        this.state.lane92 = this.state.lane37 & this.state.lane92;
        this.state.lane128 = this.state.lane13 & ~this.state.lane128;
        this.state.lane128 = this.state.lane133 ^ this.state.lane128;
        // The right-hand lane81 is still the pre-call value here. The new lane81 is then XORed
        // with lane77 and gated by lane37, so each bit survives only where lane37 is 1.
        this.state.lane81 = this.state.lane13 & this.state.lane81;
        this.state.lane81 = this.state.lane77 ^ this.state.lane81;
        this.state.lane81 = this.state.lane37 & this.state.lane81;
        this.state.lane129 = this.state.lane13 & this.state.lane129;
        this.state.lane129 = this.state.lane83 ^ this.state.lane129;
        // lane81 is split by lane59 into an OR part and an AND part. lane129 must be computed
        // before lane81 is overwritten, because both read the same lane81. With lane59 = 0b1100
        // and lane81 = 0b1010, lane129 = 0b1110 and lane81 = 0b1000. Both results are held until
        // far later: lane81 until the lane13 group resumes, and lane129 until lane48 is updated.
        this.state.lane81 = this.state.lane129 ^ this.state.lane81;
        this.state.lane129 = this.state.lane59 | this.state.lane81;
        this.state.lane81 = this.state.lane59 & this.state.lane81;
        this.state.lane140 = this.state.lane13 & ~this.state.lane140;
        this.state.lane140 = this.state.lane139 ^ this.state.lane140;
        // The lane140 built just above is consumed here, and the field is then reused for a new
        // value. Any later read of lane140 sees the second value, not the one folded into lane92.
        this.state.lane92 = this.state.lane140 ^ this.state.lane92;
        this.state.lane140 = this.state.lane13 & ~this.state.lane136;
        this.state.lane140 = this.state.lane127 ^ this.state.lane140;
        this.state.lane140 = this.state.lane37 & ~this.state.lane140;
        this.state.lane140 = this.state.lane78 ^ this.state.lane140;
        // lane140 now holds the lane37-gated result. Masking it by the pre-update lane59 and
        // XORing with lane92 gives the term folded into lane52. lane52 becomes a mask for the
        // group that follows.
        this.state.lane78 = this.state.lane140 & ~this.state.lane59;
        this.state.lane78 = this.state.lane92 ^ this.state.lane78;
        this.state.lane52 = this.state.lane78 ^ this.state.lane52;
        // lane78 takes three meanings in a row. With lane52 = 0b1100 and lane6 = 0b1010, it is
        // first lane52 ^ lane6 = 0b0110, which is folded into the pre-call lane88. It then becomes
        // lane52 | lane6 = 0b1110 for the next step, and later lane52 & ~lane6 = 0b0100. Each read
        // has to come after the matching write.
        this.state.lane78 = this.state.lane52 ^ this.state.lane6;
        this.state.lane88 = this.state.lane78 ^ this.state.lane88;
        this.state.lane78 = this.state.lane52 | this.state.lane6;
        // Group keyed on the new lane52 together with the pre-update lane6, lane44, lane28, lane60
        // and lane36. It yields the terms that update lane5, lane17, lane3 and lane23, in that
        // order.
        this.state.lane127 = this.state.lane44 & ~this.state.lane78;
        this.state.lane127 = this.state.lane28 & ~this.state.lane127;
        this.state.lane127 = this.state.lane70 ^ this.state.lane127;
        this.state.lane139 = this.state.lane52 ^ this.state.lane44;
        // lane83 = lane6 & ~lane52 is read several times before it is rewritten. lane127 is taken
        // from it before lane83 itself is replaced, so both fields start from lane44 & (lane6 &
        // ~lane52).
        this.state.lane83 = this.state.lane6 & ~this.state.lane52;
        this.state.lane77 = this.state.lane83 & ~this.state.lane28;
        this.state.lane77 = this.state.lane60 & this.state.lane77;
        this.state.lane72 = this.state.lane83 ^ this.state.lane72;
        this.state.lane133 = this.state.lane44 & this.state.lane83;
        this.state.lane135 = this.state.lane44 & ~this.state.lane83;
        this.state.lane119 = this.state.lane135 ^ this.state.lane119;
        this.state.lane119 = this.state.lane60 & ~this.state.lane119;
        this.state.lane119 = this.state.lane127 ^ this.state.lane119;
        this.state.lane127 = this.state.lane44 & this.state.lane83;
        this.state.lane83 = this.state.lane44 & this.state.lane83;
        // lane135 first holds lane52 & lane6, then is narrowed by lane44, merged with lane52 and
        // lane28, and XORed with the pre-call lane134. Finally it is masked by ~lane60 and kept
        // until it is XORed with lane87.
        this.state.lane135 = this.state.lane52 & this.state.lane6;
        this.state.lane127 = this.state.lane135 ^ this.state.lane127;
        this.state.lane127 = this.state.lane127 & ~this.state.lane28;
        this.state.lane87 = this.state.lane44 & this.state.lane135;
        this.state.lane87 = this.state.lane78 ^ this.state.lane87;
        this.state.lane87 = this.state.lane28 | this.state.lane87;
        this.state.lane87 = this.state.lane70 ^ this.state.lane87;
        this.state.lane135 = this.state.lane44 & this.state.lane135;
        this.state.lane135 = this.state.lane52 ^ this.state.lane135;
        this.state.lane135 = this.state.lane28 | this.state.lane135;
        this.state.lane135 = this.state.lane134 ^ this.state.lane135;
        this.state.lane135 = this.state.lane60 & ~this.state.lane135;
        // This XOR folds lane52 into lane108's pre-call value rather than overwriting it. The
        // lane70 and lane134 derived next therefore also depend on that earlier value.
        this.state.lane108 = this.state.lane52 ^ this.state.lane108;
        this.state.lane134 = this.state.lane108 & ~this.state.lane28;
        this.state.lane134 = this.state.lane60 & this.state.lane134;
        this.state.lane70 = this.state.lane108 & ~this.state.lane28;
        // Here lane78 = lane52 & ~lane6, so lane101 = lane6 | lane78, which covers the same bits
        // as lane6 | lane52. For example, lane52 = 0b1100 and lane6 = 0b1010 give lane78 = 0b0100
        // and lane101 = 0b1110.
        this.state.lane78 = this.state.lane52 & ~this.state.lane6;
        this.state.lane101 = this.state.lane6 | this.state.lane78;
        this.state.lane133 = this.state.lane101 ^ this.state.lane133;
        this.state.lane70 = this.state.lane133 ^ this.state.lane70;
        this.state.lane70 = this.state.lane60 & this.state.lane70;
        this.state.lane70 = this.state.lane87 ^ this.state.lane70;
        this.state.lane87 = this.state.lane101 & ~this.state.lane28;
        this.state.lane87 = this.state.lane139 ^ this.state.lane87;
        this.state.lane135 = this.state.lane87 ^ this.state.lane135;
        // lane79 becomes lane36 & ~(lane72 ^ (lane60 & ~(lane101 ^ lane79))). It is held until the
        // lane23 update, where it is XORed with lane108.
        this.state.lane79 = this.state.lane101 ^ this.state.lane79;
        this.state.lane79 = this.state.lane60 & ~this.state.lane79;
        this.state.lane79 = this.state.lane72 ^ this.state.lane79;
        this.state.lane79 = this.state.lane36 & ~this.state.lane79;
        this.state.lane101 = this.state.lane44 & this.state.lane101;
        this.state.lane101 = this.state.lane28 & this.state.lane101;
        this.state.lane101 = this.state.lane139 ^ this.state.lane101;
        // The term for lane5 is (lane36 & (lane101 ^ lane77)) ^ lane119, where lane101 and lane119
        // come from the lane44, lane28 and lane60 steps above. After the fold, every later read of
        // lane5 sees the new value.
        this.state.lane77 = this.state.lane101 ^ this.state.lane77;
        this.state.lane77 = this.state.lane36 & this.state.lane77;
        this.state.lane77 = this.state.lane119 ^ this.state.lane77;
        this.state.lane5 = this.state.lane77 ^ this.state.lane5;
        // Splits the new lane5 against lane51 and lane29 into scratch fields. With lane5 = 0b1100
        // and lane51 = 0b1010, lane77 = 0b0010, lane119 = 0b1110, lane101 = 0b0010, lane139 =
        // 0b0110, lane72 = 0b1000 and lane87 = 0b0100. lane77, lane119, lane101, lane139, lane72
        // and lane87 wait untouched until the lane43 group, and lane133 and lane75 until the
        // lane21 group.
        this.state.lane77 = this.state.lane51 & ~this.state.lane5;
        this.state.lane119 = this.state.lane5 | this.state.lane51;
        this.state.lane101 = this.state.lane119 & ~this.state.lane5;
        this.state.lane139 = this.state.lane51 ^ this.state.lane5;
        this.state.lane72 = this.state.lane51 & this.state.lane5;
        this.state.lane87 = this.state.lane5 & ~this.state.lane72;
        this.state.lane133 = this.state.lane29 & ~this.state.lane5;
        this.state.lane75 = this.state.lane5 | this.state.lane29;
        this.state.lane65 = this.state.lane29 & ~this.state.lane5;
        // lane93 = lane44 & ~(lane52 & ~lane6) feeds the lane17 update through lane127 and lane94.
        // That update is gated by lane36 and XORed with the lane135 value built earlier.
        this.state.lane93 = this.state.lane44 & ~this.state.lane78;
        this.state.lane127 = this.state.lane93 ^ this.state.lane127;
        this.state.lane94 = this.state.lane127 ^ this.state.lane94;
        this.state.lane94 = this.state.lane36 & ~this.state.lane94;
        this.state.lane94 = this.state.lane135 ^ this.state.lane94;
        this.state.lane17 = this.state.lane94 ^ this.state.lane17;
        // lane83 now becomes (lane28 & (lane78 ^ lane83)) ^ lane108. It is combined with lane134
        // under the lane36 mask to give the term folded into lane3.
        this.state.lane83 = this.state.lane78 ^ this.state.lane83;
        this.state.lane83 = this.state.lane28 & this.state.lane83;
        this.state.lane83 = this.state.lane108 ^ this.state.lane83;
        this.state.lane134 = this.state.lane83 ^ this.state.lane134;
        this.state.lane134 = this.state.lane36 & ~this.state.lane134;
        this.state.lane134 = this.state.lane70 ^ this.state.lane134;
        this.state.lane3 = this.state.lane134 ^ this.state.lane3;
        // Splits the new lane3 by lane35. lane134 and lane70 both get lane3 & ~lane35, and lane83
        // gets lane3 & lane35. All three stay unchanged until the lane57 group XORs them with
        // other terms, so lane3 and lane35 must not change in between.
        this.state.lane134 = this.state.lane3 & ~this.state.lane35;
        this.state.lane70 = this.state.lane3 & ~this.state.lane35;
        this.state.lane83 = this.state.lane3 & this.state.lane35;
        // The lane23 term reuses lane88 from its earlier lane52 ^ lane6 fold and lane79 from the
        // lane36-gated step above. If either were rewritten in between, lane23 would change.
        this.state.lane108 = this.state.lane44 & this.state.lane78;
        this.state.lane108 = this.state.lane78 ^ this.state.lane108;
        this.state.lane108 = this.state.lane28 & this.state.lane108;
        this.state.lane108 = this.state.lane60 & ~this.state.lane108;
        this.state.lane108 = this.state.lane88 ^ this.state.lane108;
        this.state.lane79 = this.state.lane108 ^ this.state.lane79;
        this.state.lane23 = this.state.lane79 ^ this.state.lane23;
        // lane62 is flipped by (lane59 & ~lane140) ^ lane92. This lane59 is still the pre-update
        // value, because lane59 is only rewritten at the end of the next group. lane62 then
        // becomes the main mask for the groups that follow.
        this.state.lane140 = this.state.lane59 & ~this.state.lane140;
        this.state.lane140 = this.state.lane92 ^ this.state.lane140;
        this.state.lane62 = this.state.lane140 ^ this.state.lane62;
        // Group keyed on the new lane62 together with lane38, lane54, lane30, the pre-update lane0
        // and lane46. It produces the terms that update lane31, lane27 and lane59.
        this.state.lane140 = this.state.lane38 & this.state.lane62;
        this.state.lane92 = this.state.lane54 & ~this.state.lane62;
        this.state.lane79 = this.state.lane38 & this.state.lane92;
        this.state.lane79 = this.state.lane79 & ~this.state.lane30;
        // lane137 and lane122 fold their pre-call values, masked by lane62, into the old lane80.
        // Both must run before lane80 is reassigned to lane54 ^ lane62 in the next step.
        this.state.lane137 = this.state.lane137 & ~this.state.lane62;
        this.state.lane137 = this.state.lane80 ^ this.state.lane137;
        this.state.lane122 = this.state.lane122 & this.state.lane62;
        this.state.lane122 = this.state.lane80 ^ this.state.lane122;
        this.state.lane80 = this.state.lane54 ^ this.state.lane62;
        this.state.lane105 = this.state.lane80 ^ this.state.lane105;
        this.state.lane108 = this.state.lane30 & ~this.state.lane105;
        // lane88, lane78 and lane94 all start as lane38 & lane80 but then take separate paths.
        // lane94 ends as lane0 & ~(lane98 ^ (lane30 & (lane92 ^ lane94))), which is only consumed
        // when lane11 is updated.
        this.state.lane88 = this.state.lane38 & this.state.lane80;
        this.state.lane78 = this.state.lane38 & this.state.lane80;
        this.state.lane94 = this.state.lane38 & this.state.lane80;
        this.state.lane94 = this.state.lane92 ^ this.state.lane94;
        this.state.lane94 = this.state.lane94 & this.state.lane30;
        this.state.lane94 = this.state.lane98 ^ this.state.lane94;
        this.state.lane94 = this.state.lane0 & ~this.state.lane94;
        this.state.lane80 = this.state.lane38 & ~this.state.lane80;
        this.state.lane80 = this.state.lane54 ^ this.state.lane80;
        this.state.lane108 = this.state.lane80 ^ this.state.lane108;
        this.state.lane98 = this.state.lane38 & ~this.state.lane62;
        this.state.lane98 = this.state.lane62 ^ this.state.lane98;
        // The lane84 built here (lane62 & ~lane84, XORed with lane85) waits until lane130 is
        // computed. lane95 is gated by lane0 and XORed with lane122 to give the lane31 term.
        this.state.lane84 = this.state.lane62 & ~this.state.lane84;
        this.state.lane84 = this.state.lane85 ^ this.state.lane84;
        this.state.lane95 = this.state.lane62 & ~this.state.lane95;
        this.state.lane95 = this.state.lane89 ^ this.state.lane95;
        this.state.lane95 = this.state.lane0 & this.state.lane95;
        this.state.lane95 = this.state.lane122 ^ this.state.lane95;
        this.state.lane31 = this.state.lane95 ^ this.state.lane31;
        // After lane27 is updated, two masks are taken from it. lane110 = lane27 | lane87 reuses
        // lane87 from the lane5 split, and lane137 = lane27 | lane35. They are read in the lane43
        // and lane57 groups respectively.
        this.state.lane110 = this.state.lane110 & ~this.state.lane62;
        this.state.lane110 = this.state.lane89 ^ this.state.lane110;
        this.state.lane110 = this.state.lane0 & this.state.lane110;
        this.state.lane110 = this.state.lane137 ^ this.state.lane110;
        this.state.lane27 = this.state.lane110 ^ this.state.lane27;
        this.state.lane110 = this.state.lane27 | this.state.lane87;
        this.state.lane137 = this.state.lane27 | this.state.lane35;
        // lane89 = lane62 | lane54 is kept for later steps. The lane86 produced here by the
        // lane103 fold is next read only when lane103 is rebuilt before the lane61 update.
        this.state.lane89 = this.state.lane62 | this.state.lane54;
        this.state.lane103 = this.state.lane89 ^ this.state.lane103;
        this.state.lane86 = this.state.lane103 ^ this.state.lane86;
        this.state.lane79 = this.state.lane103 ^ this.state.lane79;
        this.state.lane79 = this.state.lane0 & this.state.lane79;
        this.state.lane103 = this.state.lane38 & this.state.lane89;
        this.state.lane103 = this.state.lane92 ^ this.state.lane103;
        this.state.lane95 = this.state.lane103 & this.state.lane30;
        this.state.lane88 = this.state.lane89 ^ this.state.lane88;
        this.state.lane88 = this.state.lane30 & ~this.state.lane88;
        this.state.lane88 = this.state.lane80 ^ this.state.lane88;
        this.state.lane88 = this.state.lane0 & ~this.state.lane88;
        this.state.lane88 = this.state.lane108 ^ this.state.lane88;
        // The pre-update lane46 masks lane88. lane46 is rewritten only at the end of the lane43
        // group, so every use of it before then sees its old value.
        this.state.lane88 = this.state.lane88 & ~this.state.lane46;
        // lane108 = lane89 & ~lane62 reduces to lane54 & ~lane62. With lane62 = 0b1100 and lane54
        // = 0b1010, lane89 = 0b1110 and lane108 = 0b0010.
        this.state.lane108 = this.state.lane89 & ~this.state.lane62;
        this.state.lane122 = this.state.lane38 & ~this.state.lane108;
        this.state.lane122 = this.state.lane30 & ~this.state.lane122;
        this.state.lane85 = this.state.lane38 & ~this.state.lane108;
        this.state.lane85 = this.state.lane92 ^ this.state.lane85;
        this.state.lane85 = this.state.lane85 & ~this.state.lane30;
        this.state.lane85 = this.state.lane103 ^ this.state.lane85;
        this.state.lane85 = this.state.lane0 & ~this.state.lane85;
        this.state.lane71 = this.state.lane108 ^ this.state.lane71;
        this.state.lane71 = this.state.lane30 | this.state.lane71;
        this.state.lane71 = this.state.lane105 ^ this.state.lane71;
        this.state.lane105 = this.state.lane62 & ~this.state.lane54;
        this.state.lane103 = this.state.lane38 & this.state.lane105;
        this.state.lane105 = this.state.lane38 & this.state.lane105;
        this.state.lane105 = this.state.lane108 ^ this.state.lane105;
        this.state.lane105 = this.state.lane30 & ~this.state.lane105;
        this.state.lane105 = this.state.lane80 ^ this.state.lane105;
        this.state.lane105 = this.state.lane0 & this.state.lane105;
        this.state.lane105 = this.state.lane71 ^ this.state.lane105;
        // The lane59 term is lane105 ^ lane88, which joins the gated lane0 path with the
        // lane46-masked path. Only after this fold do later steps see the new lane59.
        this.state.lane88 = this.state.lane105 ^ this.state.lane88;
        this.state.lane59 = this.state.lane88 ^ this.state.lane59;
        // lane130 is built from its own pre-call value masked by lane62, then XORed with lane109,
        // gated by ~lane0, XORed with the kept lane84, and finally XORed with lane13.
        this.state.lane130 = this.state.lane62 & ~this.state.lane130;
        this.state.lane130 = this.state.lane109 ^ this.state.lane130;
        this.state.lane130 = this.state.lane0 & ~this.state.lane130;
        this.state.lane130 = this.state.lane84 ^ this.state.lane130;
        this.state.lane130 = this.state.lane130 ^ this.state.lane13;
        // The lane41 term is (lane0 & ~(lane66 ^ (lane69 & lane62))) ^ (lane114 ^ (lane62 &
        // ~lane116)). It uses pre-call values of lane69, lane66, lane116 and lane114, and lane66
        // is overwritten only after it has been read.
        this.state.lane69 = this.state.lane69 & this.state.lane62;
        this.state.lane69 = this.state.lane66 ^ this.state.lane69;
        this.state.lane69 = this.state.lane0 & ~this.state.lane69;
        this.state.lane66 = this.state.lane38 & this.state.lane62;
        this.state.lane116 = this.state.lane62 & ~this.state.lane116;
        this.state.lane116 = this.state.lane114 ^ this.state.lane116;
        this.state.lane69 = this.state.lane116 ^ this.state.lane69;
        this.state.lane41 = this.state.lane69 ^ this.state.lane41;
        // The lane41 group combines the new lane41 with lane49, lane33, lane76 and lane132, plus
        // lane111, lane91, lane68 and lane82 taken at the start of the method. The results in
        // lane69, lane82, lane116, lane114, lane84, lane68, lane109, lane88, lane105, lane111,
        // lane71, lane80, lane108, lane76, lane132, lane92 and lane135 feed the lane57 group.
        this.state.lane69 = this.state.lane41 | this.state.lane76;
        this.state.lane69 = this.state.lane49 ^ this.state.lane69;
        this.state.lane82 = this.state.lane41 | this.state.lane82;
        this.state.lane82 = this.state.lane132 ^ this.state.lane82;
        this.state.lane116 = this.state.lane33 & ~this.state.lane41;
        this.state.lane116 = this.state.lane111 ^ this.state.lane116;
        this.state.lane114 = this.state.lane41 | this.state.lane91;
        this.state.lane114 = this.state.lane132 ^ this.state.lane114;
        this.state.lane84 = this.state.lane132 & ~this.state.lane41;
        this.state.lane84 = this.state.lane68 ^ this.state.lane84;
        // lane68 = (lane41 | lane49) ^ lane49 equals lane41 & ~lane49. For example, 0b1100 and
        // 0b1010 give 0b1110 ^ 0b1010 = 0b0100. In the same way, lane108 below ends up as lane49 &
        // lane41.
        this.state.lane68 = this.state.lane41 | this.state.lane49;
        this.state.lane68 = this.state.lane49 ^ this.state.lane68;
        this.state.lane109 = this.state.lane76 & ~this.state.lane41;
        this.state.lane88 = this.state.lane132 ^ this.state.lane41;
        this.state.lane105 = this.state.lane49 & ~this.state.lane41;
        this.state.lane105 = this.state.lane111 ^ this.state.lane105;
        this.state.lane111 = this.state.lane91 & ~this.state.lane41;
        this.state.lane71 = this.state.lane33 & ~this.state.lane41;
        this.state.lane80 = this.state.lane41 | this.state.lane132;
        this.state.lane108 = this.state.lane49 & ~this.state.lane41;
        this.state.lane108 = this.state.lane49 ^ this.state.lane108;
        this.state.lane76 = this.state.lane76 & ~this.state.lane41;
        this.state.lane76 = this.state.lane132 ^ this.state.lane76;
        this.state.lane132 = this.state.lane33 & ~this.state.lane41;
        this.state.lane132 = this.state.lane49 ^ this.state.lane132;
        this.state.lane92 = this.state.lane49 & ~this.state.lane41;
        this.state.lane135 = this.state.lane41 | this.state.lane33;
        // A second lane62 and lane54 group starts from lane127 = lane54 & lane62. It yields the
        // terms folded into lane61, lane11 and lane9, in that order.
        this.state.lane127 = this.state.lane54 & this.state.lane62;
        this.state.lane93 = this.state.lane62 & ~this.state.lane127;
        this.state.lane126 = this.state.lane93 ^ this.state.lane126;
        this.state.lane126 = this.state.lane30 & ~this.state.lane126;
        this.state.lane126 = this.state.lane140 ^ this.state.lane126;
        this.state.lane126 = this.state.lane0 & this.state.lane126;
        this.state.lane103 = this.state.lane93 ^ this.state.lane103;
        this.state.lane122 = this.state.lane103 ^ this.state.lane122;
        this.state.lane122 = this.state.lane0 & ~this.state.lane122;
        this.state.lane103 = this.state.lane127 & this.state.lane30;
        this.state.lane103 = this.state.lane78 ^ this.state.lane103;
        this.state.lane103 = this.state.lane0 & this.state.lane103;
        this.state.lane103 = this.state.lane86 ^ this.state.lane103;
        // ORing with the pre-update lane46 forces those bits of lane103 to 1 wherever lane46 is 1.
        // That result is combined with lane79 to form the lane61 term.
        this.state.lane103 = this.state.lane46 | this.state.lane103;
        this.state.lane66 = this.state.lane127 ^ this.state.lane66;
        this.state.lane66 = this.state.lane30 | this.state.lane66;
        this.state.lane86 = this.state.lane127 ^ this.state.lane38;
        this.state.lane66 = this.state.lane86 ^ this.state.lane66;
        this.state.lane94 = this.state.lane66 ^ this.state.lane94;
        this.state.lane94 = this.state.lane46 | this.state.lane94;
        this.state.lane86 = this.state.lane86 ^ this.state.lane30;
        this.state.lane79 = this.state.lane86 ^ this.state.lane79;
        this.state.lane103 = this.state.lane79 ^ this.state.lane103;
        this.state.lane61 = this.state.lane103 ^ this.state.lane61;
        // lane127 is rebuilt from lane38 and the kept lane89 (lane62 | lane54). The result feeds
        // both the lane11 term, through lane85 and lane94, and the lane9 term, through lane95 and
        // lane122.
        this.state.lane103 = this.state.lane127 & ~this.state.lane30;
        this.state.lane127 = this.state.lane38 & this.state.lane127;
        this.state.lane127 = this.state.lane89 ^ this.state.lane127;
        this.state.lane103 = this.state.lane127 ^ this.state.lane103;
        this.state.lane85 = this.state.lane103 ^ this.state.lane85;
        this.state.lane94 = this.state.lane85 ^ this.state.lane94;
        this.state.lane11 = this.state.lane94 ^ this.state.lane11;
        this.state.lane95 = this.state.lane127 ^ this.state.lane95;
        this.state.lane122 = this.state.lane95 ^ this.state.lane122;
        this.state.lane95 = this.state.lane30 & ~this.state.lane62;
        this.state.lane95 = this.state.lane98 ^ this.state.lane95;
        this.state.lane126 = this.state.lane95 ^ this.state.lane126;
        this.state.lane126 = this.state.lane126 & ~this.state.lane46;
        this.state.lane126 = this.state.lane122 ^ this.state.lane126;
        this.state.lane9 = this.state.lane126 ^ this.state.lane9;
        // Masks taken from the new lane17 and lane9. lane126 and lane95 both get lane17 | lane9,
        // and lane122 gets lane9 & ~lane17. lane95 is widened by lane25 after lane25's update, and
        // lane122 and lane126 wait for the lane1 group.
        this.state.lane126 = this.state.lane17 | this.state.lane9;
        this.state.lane122 = this.state.lane9 & ~this.state.lane17;
        this.state.lane95 = this.state.lane17 | this.state.lane9;
        // Resumes the group started with the pre-call lane13, and lane13 has still not been
        // overwritten here. lane138 combines lane136 and the kept lane128. It is XORed into the
        // kept lane81 to update lane34, and lane138 itself is held until lane48 is updated.
        this.state.lane138 = this.state.lane13 & this.state.lane138;
        this.state.lane138 = this.state.lane136 ^ this.state.lane138;
        this.state.lane138 = this.state.lane37 & ~this.state.lane138;
        this.state.lane138 = this.state.lane128 ^ this.state.lane138;
        this.state.lane81 = this.state.lane138 ^ this.state.lane81;
        this.state.lane34 = this.state.lane81 ^ this.state.lane34;
        // Group keyed on the new lane34 with lane10, lane56, lane2 and lane26. lane13 is
        // reassigned inside this group, so the pre-call lane13 is no longer available after this
        // point.
        this.state.lane81 = this.state.lane34 ^ this.state.lane10;
        this.state.lane128 = this.state.lane56 & this.state.lane81;
        this.state.lane136 = this.state.lane81 | this.state.lane2;
        this.state.lane13 = this.state.lane56 & ~this.state.lane81;
        this.state.lane13 = this.state.lane81 ^ this.state.lane13;
        this.state.lane13 = this.state.lane13 & ~this.state.lane2;
        this.state.lane98 = this.state.lane56 & this.state.lane81;
        this.state.lane98 = this.state.lane10 ^ this.state.lane98;
        this.state.lane98 = this.state.lane98 & this.state.lane26;
        this.state.lane81 = this.state.lane81 ^ this.state.lane56;
        // lane127 first holds lane10 & ~lane34 and later lane34 & ~lane10. With lane34 = 0b1100
        // and lane10 = 0b1010, these are 0b0010 and 0b0100. Reads between the two assignments use
        // the first value.
        this.state.lane127 = this.state.lane10 & ~this.state.lane34;
        this.state.lane94 = this.state.lane56 & this.state.lane127;
        this.state.lane94 = this.state.lane10 ^ this.state.lane94;
        this.state.lane94 = this.state.lane2 | this.state.lane94;
        this.state.lane85 = this.state.lane56 & this.state.lane127;
        this.state.lane85 = this.state.lane85 & ~this.state.lane2;
        this.state.lane128 = this.state.lane127 ^ this.state.lane128;
        this.state.lane128 = this.state.lane128 & ~this.state.lane2;
        this.state.lane127 = this.state.lane34 & ~this.state.lane10;
        this.state.lane103 = this.state.lane56 & this.state.lane127;
        this.state.lane89 = this.state.lane2 & this.state.lane103;
        this.state.lane89 = this.state.lane103 ^ this.state.lane89;
        this.state.lane89 = this.state.lane26 & ~this.state.lane89;
        this.state.lane85 = this.state.lane103 ^ this.state.lane85;
        this.state.lane85 = this.state.lane85 & this.state.lane26;
        this.state.lane79 = this.state.lane56 & this.state.lane127;
        this.state.lane127 = this.state.lane56 & this.state.lane127;
        this.state.lane86 = this.state.lane56 & ~this.state.lane34;
        // lane66 = lane34 | lane10 is kept until the lane43 update. lane93 = lane66 & ~lane10
        // equals lane34 & ~lane10 (0b1110 & 0b0101 = 0b0100), and it feeds lane79 and lane86.
        this.state.lane66 = this.state.lane34 | this.state.lane10;
        this.state.lane78 = this.state.lane56 & this.state.lane66;
        this.state.lane94 = this.state.lane78 ^ this.state.lane94;
        this.state.lane78 = this.state.lane56 & ~this.state.lane66;
        this.state.lane93 = this.state.lane2 | this.state.lane78;
        this.state.lane93 = this.state.lane81 ^ this.state.lane93;
        this.state.lane85 = this.state.lane93 ^ this.state.lane85;
        this.state.lane93 = this.state.lane66 & ~this.state.lane10;
        this.state.lane79 = this.state.lane93 ^ this.state.lane79;
        this.state.lane128 = this.state.lane79 ^ this.state.lane128;
        this.state.lane128 = this.state.lane26 & ~this.state.lane128;
        this.state.lane128 = this.state.lane94 ^ this.state.lane128;
        this.state.lane86 = this.state.lane93 ^ this.state.lane86;
        this.state.lane86 = this.state.lane2 & ~this.state.lane86;
        // The lane21 term is built from the pre-call lane144 and lane142, with lane34 as the mask.
        // Those two fields are then reused as scratch in the lane21 split that follows.
        this.state.lane144 = this.state.lane34 & this.state.lane144;
        this.state.lane144 = this.state.lane142 ^ this.state.lane144;
        this.state.lane21 = this.state.lane144 ^ this.state.lane21;
        // Splits the new lane21 against lane29 and lane5. lane133 and lane75 from the lane5 split
        // are consumed here. lane144 is read as a mask before it is XORed with lane5, so swapping
        // those two steps would change lane142.
        this.state.lane144 = this.state.lane21 & ~this.state.lane29;
        this.state.lane142 = this.state.lane144 & ~this.state.lane5;
        this.state.lane144 = this.state.lane144 ^ this.state.lane5;
        this.state.lane94 = this.state.lane29 & this.state.lane21;
        this.state.lane79 = this.state.lane21 & ~this.state.lane94;
        this.state.lane133 = this.state.lane79 ^ this.state.lane133;
        this.state.lane79 = this.state.lane94 ^ this.state.lane5;
        this.state.lane140 = this.state.lane94 & ~this.state.lane5;
        this.state.lane140 = this.state.lane94 ^ this.state.lane140;
        this.state.lane94 = this.state.lane5 | this.state.lane21;
        this.state.lane94 = this.state.lane29 ^ this.state.lane94;
        this.state.lane118 = this.state.lane29 & ~this.state.lane21;
        this.state.lane142 = this.state.lane118 ^ this.state.lane142;
        this.state.lane118 = this.state.lane21 & ~this.state.lane5;
        this.state.lane118 = this.state.lane21 ^ this.state.lane118;
        this.state.lane107 = this.state.lane29 ^ this.state.lane21;
        this.state.lane115 = this.state.lane107 & ~this.state.lane5;
        this.state.lane113 = this.state.lane21 | this.state.lane29;
        this.state.lane75 = this.state.lane113 ^ this.state.lane75;
        this.state.lane117 = this.state.lane113 & ~this.state.lane5;
        this.state.lane117 = this.state.lane21 ^ this.state.lane117;
        this.state.lane115 = this.state.lane113 ^ this.state.lane115;
        this.state.lane113 = this.state.lane5 | this.state.lane21;
        this.state.lane131 = this.state.lane5 | this.state.lane21;
        this.state.lane131 = this.state.lane107 ^ this.state.lane131;
        // The lane25 term is gated by the pre-call lane18 and XORed with the lane128 kept from the
        // lane34 group. lane18 is read here and in later masks before it is rewritten in the
        // lane45 group.
        this.state.lane107 = this.state.lane56 & ~this.state.lane34;
        this.state.lane107 = this.state.lane34 ^ this.state.lane107;
        this.state.lane86 = this.state.lane107 ^ this.state.lane86;
        this.state.lane112 = this.state.lane2 & this.state.lane107;
        this.state.lane112 = this.state.lane107 ^ this.state.lane112;
        this.state.lane107 = this.state.lane107 | this.state.lane2;
        this.state.lane107 = this.state.lane78 ^ this.state.lane107;
        this.state.lane107 = this.state.lane26 & ~this.state.lane107;
        this.state.lane107 = this.state.lane86 ^ this.state.lane107;
        this.state.lane107 = this.state.lane18 & this.state.lane107;
        this.state.lane107 = this.state.lane128 ^ this.state.lane107;
        this.state.lane25 = this.state.lane107 ^ this.state.lane25;
        this.state.lane95 = this.state.lane25 | this.state.lane95;
        // After the lane7 fold, lane7 is split against lane29, lane53 and the updated lane61.
        // lane67 = lane61 & lane7 waits until the lane15 group, and lane78 and lane86 wait until
        // the lane45 group.
        this.state.lane67 = this.state.lane34 & ~this.state.lane67;
        this.state.lane67 = this.state.lane125 ^ this.state.lane67;
        this.state.lane7 = this.state.lane67 ^ this.state.lane7;
        this.state.lane67 = this.state.lane29 & this.state.lane7;
        this.state.lane125 = this.state.lane67 & ~this.state.lane53;
        this.state.lane125 = this.state.lane67 ^ this.state.lane125;
        this.state.lane67 = this.state.lane61 & this.state.lane7;
        this.state.lane107 = this.state.lane53 | this.state.lane7;
        this.state.lane128 = this.state.lane53 | this.state.lane7;
        this.state.lane86 = this.state.lane29 & ~this.state.lane7;
        this.state.lane107 = this.state.lane86 ^ this.state.lane107;
        this.state.lane86 = this.state.lane29 & this.state.lane7;
        this.state.lane78 = this.state.lane7 & ~this.state.lane53;
        // The lane39 term uses lane112, lane103, lane13 and lane85 from the lane34 group, gated by
        // lane26 and lane18. All of these must still hold their lane34-group values at this point.
        this.state.lane141 = this.state.lane56 & ~this.state.lane34;
        this.state.lane100 = this.state.lane2 & ~this.state.lane141;
        this.state.lane100 = this.state.lane34 ^ this.state.lane100;
        this.state.lane100 = this.state.lane26 & this.state.lane100;
        this.state.lane100 = this.state.lane112 ^ this.state.lane100;
        this.state.lane100 = this.state.lane18 & ~this.state.lane100;
        this.state.lane141 = this.state.lane141 & ~this.state.lane2;
        this.state.lane141 = this.state.lane103 ^ this.state.lane141;
        this.state.lane141 = this.state.lane26 & ~this.state.lane141;
        this.state.lane141 = this.state.lane13 ^ this.state.lane141;
        this.state.lane141 = this.state.lane18 & this.state.lane141;
        this.state.lane141 = this.state.lane85 ^ this.state.lane141;
        this.state.lane39 = this.state.lane141 ^ this.state.lane39;
        // Splits the new lane39 against lane55, lane63, lane7, lane61 and lane23. lane85 = (lane55
        // ^ lane39) & ~lane63 is kept for the lane1 group. lane143 and lane146 through lane157
        // hold terms that are only resolved after lane15 is updated.
        this.state.lane141 = this.state.lane55 ^ this.state.lane39;
        this.state.lane85 = this.state.lane141 & ~this.state.lane63;
        this.state.lane13 = this.state.lane61 & this.state.lane39;
        this.state.lane103 = this.state.lane7 ^ this.state.lane39;
        this.state.lane112 = this.state.lane103 ^ this.state.lane61;
        this.state.lane99 = this.state.lane61 & ~this.state.lane103;
        this.state.lane99 = this.state.lane7 ^ this.state.lane99;
        this.state.lane120 = this.state.lane39 | this.state.lane55;
        this.state.lane145 = this.state.lane63 | this.state.lane39;
        this.state.lane143 = this.state.lane39 & ~this.state.lane7;
        this.state.lane13 = this.state.lane143 ^ this.state.lane13;
        this.state.lane102 = this.state.lane61 & this.state.lane143;
        this.state.lane102 = this.state.lane39 ^ this.state.lane102;
        this.state.lane106 = this.state.lane61 & ~this.state.lane143;
        this.state.lane106 = this.state.lane7 ^ this.state.lane106;
        this.state.lane106 = this.state.lane23 & this.state.lane106;
        this.state.lane146 = this.state.lane39 & ~this.state.lane143;
        this.state.lane147 = this.state.lane7 & this.state.lane39;
        this.state.lane147 = this.state.lane61 & this.state.lane147;
        // lane148 = lane7 & ~lane39 drives several masks. lane153, lane154 and lane156 all start
        // from lane61 & lane148 but go down different paths, with lane23 gating some of them.
        this.state.lane148 = this.state.lane7 & ~this.state.lane39;
        this.state.lane149 = this.state.lane61 & ~this.state.lane148;
        this.state.lane149 = this.state.lane103 ^ this.state.lane149;
        this.state.lane150 = this.state.lane61 & ~this.state.lane148;
        this.state.lane151 = this.state.lane39 | this.state.lane148;
        this.state.lane152 = this.state.lane61 & this.state.lane151;
        this.state.lane151 = this.state.lane61 & this.state.lane151;
        this.state.lane151 = this.state.lane143 ^ this.state.lane151;
        this.state.lane151 = this.state.lane23 & this.state.lane151;
        this.state.lane153 = this.state.lane61 & this.state.lane148;
        this.state.lane153 = this.state.lane23 & ~this.state.lane153;
        this.state.lane154 = this.state.lane61 & this.state.lane148;
        this.state.lane154 = this.state.lane148 ^ this.state.lane154;
        this.state.lane154 = this.state.lane23 & ~this.state.lane154;
        this.state.lane155 = this.state.lane61 & ~this.state.lane148;
        this.state.lane155 = this.state.lane148 ^ this.state.lane155;
        this.state.lane156 = this.state.lane61 & this.state.lane148;
        this.state.lane156 = this.state.lane103 ^ this.state.lane156;
        this.state.lane103 = this.state.lane61 & this.state.lane148;
        this.state.lane103 = this.state.lane146 ^ this.state.lane103;
        this.state.lane146 = this.state.lane61 & this.state.lane39;
        this.state.lane146 = this.state.lane39 ^ this.state.lane146;
        this.state.lane146 = this.state.lane23 & this.state.lane146;
        this.state.lane157 = this.state.lane7 | this.state.lane39;
        this.state.lane150 = this.state.lane157 ^ this.state.lane150;
        this.state.lane157 = this.state.lane61 & ~this.state.lane157;
        this.state.lane157 = this.state.lane39 ^ this.state.lane157;
        // The lane57 term folds the pre-call lane73, masked by lane34, into the pre-call lane96.
        // lane80 is then widened by lane57 and XORed with the lane76 kept from the lane41 group.
        this.state.lane73 = this.state.lane73 & this.state.lane34;
        this.state.lane73 = this.state.lane96 ^ this.state.lane73;
        this.state.lane57 = this.state.lane73 ^ this.state.lane57;
        this.state.lane80 = this.state.lane57 | this.state.lane80;
        this.state.lane80 = this.state.lane76 ^ this.state.lane80;
        // lane73 and lane96 are reused as scratch keyed on lane57, lane35, lane27 and lane3.
        // lane158 = lane96 | lane3 must be read before lane96 is changed again.
        this.state.lane73 = this.state.lane57 & ~this.state.lane35;
        this.state.lane96 = this.state.lane73 & ~this.state.lane27;
        this.state.lane96 = this.state.lane73 ^ this.state.lane96;
        this.state.lane158 = this.state.lane96 | this.state.lane3;
        this.state.lane73 = this.state.lane27 | this.state.lane73;
        this.state.lane73 = this.state.lane57 ^ this.state.lane73;
        this.state.lane73 = this.state.lane3 & ~this.state.lane73;
        this.state.lane92 = this.state.lane57 & ~this.state.lane92;
        this.state.lane92 = this.state.lane69 ^ this.state.lane92;
        this.state.lane92 = this.state.lane3 & this.state.lane92;
        this.state.lane68 = this.state.lane57 & ~this.state.lane68;
        this.state.lane68 = this.state.lane76 ^ this.state.lane68;
        this.state.lane92 = this.state.lane68 ^ this.state.lane92;
        this.state.lane69 = this.state.lane57 & ~this.state.lane49;
        this.state.lane69 = this.state.lane114 ^ this.state.lane69;
        this.state.lane69 = this.state.lane69 ^ this.state.lane3;
        // Several values from the lane41 group (lane135, lane88, lane109, lane116, lane91,
        // lane111, lane132) are each masked by lane57 and lane3. One chain is gated by the
        // pre-update lane25 and gives the lane36 term.
        this.state.lane159 = this.state.lane135 & ~this.state.lane57;
        this.state.lane159 = this.state.lane88 ^ this.state.lane159;
        this.state.lane135 = this.state.lane57 & this.state.lane135;
        this.state.lane135 = this.state.lane109 ^ this.state.lane135;
        this.state.lane116 = this.state.lane116 & this.state.lane57;
        this.state.lane116 = this.state.lane91 ^ this.state.lane116;
        this.state.lane116 = this.state.lane3 | this.state.lane116;
        this.state.lane116 = this.state.lane159 ^ this.state.lane116;
        this.state.lane88 = this.state.lane57 & this.state.lane88;
        this.state.lane88 = this.state.lane111 ^ this.state.lane88;
        this.state.lane88 = this.state.lane88 & ~this.state.lane3;
        this.state.lane111 = this.state.lane57 | this.state.lane3;
        this.state.lane111 = this.state.lane96 ^ this.state.lane111;
        this.state.lane132 = this.state.lane132 & this.state.lane57;
        this.state.lane132 = this.state.lane3 | this.state.lane132;
        this.state.lane132 = this.state.lane135 ^ this.state.lane132;
        this.state.lane132 = this.state.lane25 | this.state.lane132;
        this.state.lane132 = this.state.lane92 ^ this.state.lane132;
        this.state.lane36 = this.state.lane132 ^ this.state.lane36;
        // lane92, lane135, lane159 and lane96 all start as lane35 & lane57 & ~lane27, but each is
        // later combined differently. lane159 is also masked by ~lane3 and XORed with lane96.
        this.state.lane132 = this.state.lane35 & this.state.lane57;
        this.state.lane92 = this.state.lane132 & ~this.state.lane27;
        this.state.lane135 = this.state.lane132 & ~this.state.lane27;
        this.state.lane159 = this.state.lane132 & ~this.state.lane27;
        this.state.lane159 = this.state.lane159 & ~this.state.lane3;
        this.state.lane159 = this.state.lane96 ^ this.state.lane159;
        this.state.lane96 = this.state.lane132 & ~this.state.lane27;
        this.state.lane91 = this.state.lane57 ^ this.state.lane35;
        this.state.lane92 = this.state.lane91 ^ this.state.lane92;
        this.state.lane92 = this.state.lane3 & this.state.lane92;
        this.state.lane160 = this.state.lane91 & ~this.state.lane27;
        this.state.lane161 = this.state.lane91 ^ this.state.lane27;
        this.state.lane73 = this.state.lane161 ^ this.state.lane73;
        this.state.lane161 = this.state.lane108 & this.state.lane57;
        this.state.lane161 = this.state.lane109 ^ this.state.lane161;
        this.state.lane108 = this.state.lane108 & this.state.lane57;
        this.state.lane108 = this.state.lane82 ^ this.state.lane108;
        this.state.lane108 = this.state.lane108 | this.state.lane3;
        this.state.lane108 = this.state.lane161 ^ this.state.lane108;
        this.state.lane108 = this.state.lane108 & ~this.state.lane25;
        // lane161 = lane35 & ~lane57 and lane82 = lane35 & ~lane161, which equals lane35 & lane57.
        // With lane35 = 0b1100 and lane57 = 0b1010, that gives 0b0100 and 0b1000. The kept lane134
        // and lane83 from the lane3 split are consumed in this stretch.
        this.state.lane161 = this.state.lane35 & ~this.state.lane57;
        this.state.lane82 = this.state.lane35 & ~this.state.lane161;
        this.state.lane137 = this.state.lane82 ^ this.state.lane137;
        this.state.lane135 = this.state.lane82 ^ this.state.lane135;
        this.state.lane109 = this.state.lane3 & ~this.state.lane135;
        this.state.lane134 = this.state.lane135 ^ this.state.lane134;
        this.state.lane135 = this.state.lane27 | this.state.lane82;
        this.state.lane135 = this.state.lane91 ^ this.state.lane135;
        this.state.lane92 = this.state.lane135 ^ this.state.lane92;
        this.state.lane135 = this.state.lane27 | this.state.lane82;
        this.state.lane135 = this.state.lane35 ^ this.state.lane135;
        this.state.lane135 = this.state.lane3 & ~this.state.lane135;
        this.state.lane135 = this.state.lane137 ^ this.state.lane135;
        this.state.lane82 = this.state.lane27 | this.state.lane82;
        this.state.lane82 = this.state.lane132 ^ this.state.lane82;
        this.state.lane83 = this.state.lane82 ^ this.state.lane83;
        this.state.lane132 = this.state.lane161 & ~this.state.lane27;
        this.state.lane132 = this.state.lane35 ^ this.state.lane132;
        this.state.lane137 = this.state.lane3 | this.state.lane132;
        this.state.lane137 = this.state.lane35 ^ this.state.lane137;
        this.state.lane132 = this.state.lane3 & this.state.lane132;
        // The kept lane70 is consumed here. lane91 is then gated by lane3 and ORed with the
        // updated lane11, and it is read by the lane19 steps further down.
        this.state.lane162 = this.state.lane161 ^ this.state.lane27;
        this.state.lane70 = this.state.lane162 ^ this.state.lane70;
        this.state.lane162 = this.state.lane27 | this.state.lane161;
        this.state.lane162 = this.state.lane91 ^ this.state.lane162;
        this.state.lane91 = this.state.lane3 & this.state.lane162;
        this.state.lane91 = this.state.lane11 | this.state.lane91;
        this.state.lane132 = this.state.lane162 ^ this.state.lane132;
        // The lane0 term is the lane84 chain (lane114, lane68, masked by ~lane3) XORed with the
        // lane108 chain, which is gated by ~lane25. From here on, lane0 is the new value.
        this.state.lane84 = this.state.lane57 | this.state.lane84;
        this.state.lane84 = this.state.lane114 ^ this.state.lane84;
        this.state.lane84 = this.state.lane84 & ~this.state.lane3;
        this.state.lane84 = this.state.lane68 ^ this.state.lane84;
        this.state.lane108 = this.state.lane84 ^ this.state.lane108;
        this.state.lane0 = this.state.lane108 ^ this.state.lane0;
        this.state.lane108 = this.state.lane27 | this.state.lane57;
        this.state.lane108 = this.state.lane161 ^ this.state.lane108;
        this.state.lane161 = this.state.lane57 | this.state.lane35;
        this.state.lane96 = this.state.lane161 ^ this.state.lane96;
        this.state.lane109 = this.state.lane96 ^ this.state.lane109;
        this.state.lane158 = this.state.lane161 ^ this.state.lane158;
        this.state.lane160 = this.state.lane161 ^ this.state.lane160;
        this.state.lane160 = this.state.lane3 & ~this.state.lane160;
        this.state.lane160 = this.state.lane82 ^ this.state.lane160;
        this.state.lane161 = this.state.lane3 & ~this.state.lane161;
        this.state.lane161 = this.state.lane108 ^ this.state.lane161;
        // The lane14 term merges lane71 and lane88, ORs in lane25 and XORs with lane69. The new
        // lane14 is read only when lane6 and lane38 are combined further down.
        this.state.lane71 = this.state.lane71 & this.state.lane57;
        this.state.lane88 = this.state.lane71 ^ this.state.lane88;
        this.state.lane88 = this.state.lane25 | this.state.lane88;
        this.state.lane88 = this.state.lane69 ^ this.state.lane88;
        this.state.lane14 = this.state.lane88 ^ this.state.lane14;
        this.state.lane105 = this.state.lane105 & ~this.state.lane57;
        this.state.lane105 = this.state.lane76 ^ this.state.lane105;
        this.state.lane105 = this.state.lane105 & ~this.state.lane3;
        this.state.lane105 = this.state.lane80 ^ this.state.lane105;
        this.state.lane105 = this.state.lane105 & ~this.state.lane25;
        this.state.lane105 = this.state.lane116 ^ this.state.lane105;
        this.state.lane105 = this.state.lane105 ^ this.state.lane18;
        // Group keyed on lane10 & lane34 that leads to the lane45 update. lane18 is last used as a
        // mask just before it is reassigned to scratch. Reassigning it earlier would change lane98
        // and the earlier lane18-gated terms.
        this.state.lane116 = this.state.lane10 & this.state.lane34;
        this.state.lane80 = this.state.lane10 & ~this.state.lane116;
        this.state.lane80 = this.state.lane56 & ~this.state.lane80;
        this.state.lane80 = this.state.lane93 ^ this.state.lane80;
        this.state.lane80 = this.state.lane2 & ~this.state.lane80;
        this.state.lane80 = this.state.lane26 & ~this.state.lane80;
        this.state.lane127 = this.state.lane116 ^ this.state.lane127;
        this.state.lane127 = this.state.lane2 | this.state.lane127;
        this.state.lane127 = this.state.lane34 ^ this.state.lane127;
        this.state.lane98 = this.state.lane127 ^ this.state.lane98;
        this.state.lane98 = this.state.lane18 & ~this.state.lane98;
        this.state.lane18 = this.state.lane56 & ~this.state.lane116;
        this.state.lane18 = this.state.lane2 & ~this.state.lane18;
        this.state.lane18 = this.state.lane81 ^ this.state.lane18;
        this.state.lane80 = this.state.lane18 ^ this.state.lane80;
        this.state.lane100 = this.state.lane80 ^ this.state.lane100;
        this.state.lane45 = this.state.lane100 ^ this.state.lane45;
        // Splits the new lane45 against lane7, lane29 and lane53. The lane74 value parked right
        // after lane29 was updated is consumed here, along with the lane78, lane86 and lane128
        // values kept from the lane7 split.
        this.state.lane100 = this.state.lane7 & ~this.state.lane45;
        this.state.lane80 = this.state.lane29 & this.state.lane100;
        this.state.lane18 = this.state.lane29 & ~this.state.lane100;
        this.state.lane18 = this.state.lane18 & ~this.state.lane53;
        this.state.lane81 = this.state.lane29 & this.state.lane100;
        this.state.lane74 = this.state.lane81 ^ this.state.lane74;
        this.state.lane127 = this.state.lane7 & ~this.state.lane100;
        this.state.lane93 = this.state.lane29 & ~this.state.lane127;
        this.state.lane78 = this.state.lane127 ^ this.state.lane78;
        this.state.lane76 = this.state.lane53 | this.state.lane127;
        this.state.lane76 = this.state.lane127 ^ this.state.lane76;
        this.state.lane88 = this.state.lane127 & ~this.state.lane53;
        this.state.lane127 = this.state.lane29 & ~this.state.lane127;
        this.state.lane69 = this.state.lane29 & ~this.state.lane100;
        this.state.lane86 = this.state.lane100 ^ this.state.lane86;
        this.state.lane71 = this.state.lane86 & ~this.state.lane53;
        // lane108 = lane45 ^ lane7 and lane81 = lane7 | lane45 are reused in several of the terms
        // below. lane81 is reassigned to lane7 | lane68 before the last few steps.
        this.state.lane108 = this.state.lane45 ^ this.state.lane7;
        this.state.lane127 = this.state.lane108 ^ this.state.lane127;
        this.state.lane88 = this.state.lane127 ^ this.state.lane88;
        this.state.lane127 = this.state.lane29 & ~this.state.lane108;
        this.state.lane82 = this.state.lane29 & this.state.lane45;
        this.state.lane82 = this.state.lane108 ^ this.state.lane82;
        this.state.lane82 = this.state.lane82 ^ this.state.lane53;
        this.state.lane96 = this.state.lane45 & this.state.lane7;
        this.state.lane84 = this.state.lane29 & this.state.lane96;
        this.state.lane93 = this.state.lane96 ^ this.state.lane93;
        this.state.lane93 = this.state.lane93 & ~this.state.lane53;
        this.state.lane93 = this.state.lane81 ^ this.state.lane93;
        this.state.lane96 = this.state.lane29 & this.state.lane96;
        this.state.lane81 = this.state.lane7 | this.state.lane45;
        this.state.lane80 = this.state.lane81 ^ this.state.lane80;
        this.state.lane84 = this.state.lane81 ^ this.state.lane84;
        this.state.lane84 = this.state.lane53 & ~this.state.lane84;
        this.state.lane84 = this.state.lane86 ^ this.state.lane84;
        this.state.lane86 = this.state.lane29 & ~this.state.lane81;
        this.state.lane68 = this.state.lane45 & ~this.state.lane7;
        this.state.lane114 = this.state.lane29 & this.state.lane68;
        this.state.lane114 = this.state.lane108 ^ this.state.lane114;
        this.state.lane18 = this.state.lane114 ^ this.state.lane18;
        this.state.lane114 = this.state.lane29 & this.state.lane68;
        this.state.lane114 = this.state.lane81 ^ this.state.lane114;
        this.state.lane114 = this.state.lane53 & ~this.state.lane114;
        this.state.lane81 = this.state.lane7 | this.state.lane68;
        this.state.lane127 = this.state.lane81 ^ this.state.lane127;
        this.state.lane71 = this.state.lane127 ^ this.state.lane71;
        this.state.lane86 = this.state.lane81 ^ this.state.lane86;
        this.state.lane127 = this.state.lane86 & ~this.state.lane53;
        this.state.lane127 = this.state.lane80 ^ this.state.lane127;
        this.state.lane114 = this.state.lane86 ^ this.state.lane114;
        this.state.lane69 = this.state.lane81 ^ this.state.lane69;
        this.state.lane69 = this.state.lane69 & ~this.state.lane53;
        this.state.lane69 = this.state.lane96 ^ this.state.lane69;
        this.state.lane68 = this.state.lane29 & ~this.state.lane68;
        this.state.lane68 = this.state.lane100 ^ this.state.lane68;
        this.state.lane128 = this.state.lane68 ^ this.state.lane128;
        // The lane43 term chains lane66, lane136, lane89 and lane98, all kept from the lane34
        // group, through this lane116 value. lane98 also carries the lane18-gated term from the
        // lane45 prelude.
        this.state.lane116 = this.state.lane56 & ~this.state.lane116;
        this.state.lane116 = this.state.lane66 ^ this.state.lane116;
        this.state.lane136 = this.state.lane116 ^ this.state.lane136;
        this.state.lane89 = this.state.lane136 ^ this.state.lane89;
        this.state.lane98 = this.state.lane89 ^ this.state.lane98;
        this.state.lane43 = this.state.lane98 ^ this.state.lane43;
        // Combines the new lane43 with the lane77, lane119, lane101, lane139, lane72 and lane87
        // values taken when lane5 was split, together with lane5, lane51, lane27 and lane35. These
        // steps must run before any of those fields is reused.
        this.state.lane98 = this.state.lane43 & this.state.lane77;
        this.state.lane98 = this.state.lane27 | this.state.lane98;
        this.state.lane89 = this.state.lane43 & this.state.lane77;
        this.state.lane89 = this.state.lane87 ^ this.state.lane89;
        this.state.lane136 = this.state.lane43 & ~this.state.lane119;
        this.state.lane136 = this.state.lane136 & ~this.state.lane27;
        this.state.lane116 = this.state.lane43 & this.state.lane5;
        this.state.lane116 = this.state.lane51 ^ this.state.lane116;
        this.state.lane116 = this.state.lane116 & ~this.state.lane27;
        this.state.lane66 = this.state.lane43 & ~this.state.lane72;
        this.state.lane66 = this.state.lane5 ^ this.state.lane66;
        this.state.lane100 = this.state.lane43 & this.state.lane139;
        this.state.lane100 = this.state.lane100 & ~this.state.lane27;
        this.state.lane100 = this.state.lane89 ^ this.state.lane100;
        this.state.lane100 = this.state.lane100 | this.state.lane35;
        this.state.lane89 = this.state.lane43 & this.state.lane139;
        this.state.lane89 = this.state.lane87 ^ this.state.lane89;
        this.state.lane89 = this.state.lane27 & ~this.state.lane89;
        this.state.lane72 = this.state.lane43 & ~this.state.lane72;
        this.state.lane72 = this.state.lane77 ^ this.state.lane72;
        this.state.lane96 = this.state.lane43 & ~this.state.lane139;
        this.state.lane101 = this.state.lane43 & ~this.state.lane101;
        this.state.lane101 = this.state.lane5 ^ this.state.lane101;
        this.state.lane101 = this.state.lane27 | this.state.lane101;
        this.state.lane101 = this.state.lane51 ^ this.state.lane101;
        this.state.lane101 = this.state.lane101 & ~this.state.lane35;
        this.state.lane81 = this.state.lane43 & this.state.lane5;
        this.state.lane81 = this.state.lane119 ^ this.state.lane81;
        this.state.lane86 = this.state.lane27 & ~this.state.lane81;
        this.state.lane81 = this.state.lane27 & this.state.lane81;
        this.state.lane87 = this.state.lane87 ^ this.state.lane43;
        this.state.lane81 = this.state.lane87 ^ this.state.lane81;
        this.state.lane80 = this.state.lane87 & ~this.state.lane27;
        this.state.lane108 = this.state.lane27 | this.state.lane87;
        this.state.lane108 = this.state.lane66 ^ this.state.lane108;
        this.state.lane66 = this.state.lane43 & this.state.lane119;
        this.state.lane162 = this.state.lane66 & ~this.state.lane27;
        this.state.lane162 = this.state.lane96 ^ this.state.lane162;
        // The pre-update lane59 gates this term, and the result of this chain is folded into
        // lane20. lane20 then immediately gives three masks against lane36: lane162 and lane98
        // both get lane36 & ~lane20, and lane100 gets lane36 & lane20.
        this.state.lane162 = this.state.lane59 | this.state.lane162;
        this.state.lane66 = this.state.lane66 & ~this.state.lane27;
        this.state.lane66 = this.state.lane51 ^ this.state.lane66;
        this.state.lane66 = this.state.lane66 & ~this.state.lane35;
        this.state.lane119 = this.state.lane43 & this.state.lane119;
        this.state.lane119 = this.state.lane77 ^ this.state.lane119;
        this.state.lane77 = this.state.lane119 & ~this.state.lane27;
        this.state.lane77 = this.state.lane87 ^ this.state.lane77;
        this.state.lane66 = this.state.lane77 ^ this.state.lane66;
        this.state.lane98 = this.state.lane119 ^ this.state.lane98;
        this.state.lane100 = this.state.lane98 ^ this.state.lane100;
        this.state.lane162 = this.state.lane100 ^ this.state.lane162;
        this.state.lane20 = this.state.lane162 ^ this.state.lane20;
        this.state.lane162 = this.state.lane36 & ~this.state.lane20;
        this.state.lane100 = this.state.lane36 & this.state.lane20;
        this.state.lane98 = this.state.lane36 & ~this.state.lane20;
        this.state.lane89 = this.state.lane119 ^ this.state.lane89;
        this.state.lane89 = this.state.lane35 | this.state.lane89;
        this.state.lane89 = this.state.lane81 ^ this.state.lane89;
        this.state.lane81 = this.state.lane43 & this.state.lane51;
        this.state.lane81 = this.state.lane5 ^ this.state.lane81;
        // lane110 is taken from the lane27 | lane87 mask made right after lane27 was updated.
        // Through lane101 it feeds the lane46 term, and it is then reassigned to lane139 ^ lane43.
        this.state.lane110 = this.state.lane81 ^ this.state.lane110;
        this.state.lane101 = this.state.lane110 ^ this.state.lane101;
        this.state.lane110 = this.state.lane139 ^ this.state.lane43;
        this.state.lane86 = this.state.lane110 ^ this.state.lane86;
        this.state.lane86 = this.state.lane86 & ~this.state.lane35;
        this.state.lane86 = this.state.lane136 ^ this.state.lane86;
        this.state.lane86 = this.state.lane86 | this.state.lane59;
        this.state.lane86 = this.state.lane66 ^ this.state.lane86;
        this.state.lane86 = this.state.lane86 ^ this.state.lane56;
        // The lane6 term is built from lane110, lane108 and lane89, gated by lane35 and ~lane59.
        // The new lane6 is read only in the steps just after lane38 is updated.
        this.state.lane116 = this.state.lane110 ^ this.state.lane116;
        this.state.lane116 = this.state.lane116 | this.state.lane35;
        this.state.lane116 = this.state.lane108 ^ this.state.lane116;
        this.state.lane116 = this.state.lane116 & ~this.state.lane59;
        this.state.lane116 = this.state.lane89 ^ this.state.lane116;
        this.state.lane6 = this.state.lane116 ^ this.state.lane6;
        this.state.lane116 = this.state.lane43 & ~this.state.lane5;
        this.state.lane116 = this.state.lane139 ^ this.state.lane116;
        this.state.lane80 = this.state.lane116 ^ this.state.lane80;
        this.state.lane80 = this.state.lane80 | this.state.lane35;
        this.state.lane80 = this.state.lane72 ^ this.state.lane80;
        this.state.lane80 = this.state.lane80 | this.state.lane59;
        this.state.lane80 = this.state.lane101 ^ this.state.lane80;
        this.state.lane46 = this.state.lane80 ^ this.state.lane46;
        // The lane47 term folds lane123 into the pre-call lane121, masked by lane34. The lane48
        // term XORs the lane138 value that completed the pre-call lane13 group into the lane129
        // kept from the lane59 split.
        this.state.lane121 = this.state.lane34 & ~this.state.lane121;
        this.state.lane121 = this.state.lane123 ^ this.state.lane121;
        this.state.lane47 = this.state.lane121 ^ this.state.lane47;
        this.state.lane129 = this.state.lane138 ^ this.state.lane129;
        this.state.lane48 = this.state.lane129 ^ this.state.lane48;
        // Group keyed on lane129 = lane40 ^ lane48 with lane32, lane2, lane24 and lane56. It folds
        // into lane64 and then lane19. lane24 and lane32 are still pre-update values here.
        this.state.lane129 = this.state.lane40 ^ this.state.lane48;
        this.state.lane138 = this.state.lane32 & this.state.lane129;
        this.state.lane138 = this.state.lane2 & this.state.lane138;
        this.state.lane138 = this.state.lane90 ^ this.state.lane138;
        this.state.lane121 = this.state.lane32 & this.state.lane129;
        this.state.lane123 = this.state.lane129 ^ this.state.lane32;
        this.state.lane64 = this.state.lane123 ^ this.state.lane64;
        this.state.lane123 = this.state.lane2 & ~this.state.lane123;
        this.state.lane123 = this.state.lane97 ^ this.state.lane123;
        this.state.lane123 = this.state.lane123 & ~this.state.lane24;
        this.state.lane123 = this.state.lane48 ^ this.state.lane123;
        this.state.lane123 = this.state.lane123 & ~this.state.lane56;
        this.state.lane124 = this.state.lane48 ^ this.state.lane124;
        this.state.lane80 = this.state.lane2 & ~this.state.lane124;
        this.state.lane80 = this.state.lane90 ^ this.state.lane80;
        this.state.lane80 = this.state.lane80 & ~this.state.lane24;
        this.state.lane124 = this.state.lane2 & this.state.lane124;
        this.state.lane90 = this.state.lane32 & ~this.state.lane48;
        this.state.lane101 = this.state.lane40 | this.state.lane48;
        this.state.lane72 = this.state.lane32 & ~this.state.lane101;
        this.state.lane72 = this.state.lane48 ^ this.state.lane72;
        this.state.lane90 = this.state.lane101 ^ this.state.lane90;
        this.state.lane90 = this.state.lane2 & ~this.state.lane90;
        this.state.lane101 = this.state.lane32 & ~this.state.lane101;
        this.state.lane101 = this.state.lane129 ^ this.state.lane101;
        this.state.lane101 = this.state.lane101 & ~this.state.lane2;
        // lane116 = lane48 & ~lane40 is reused several times. lane139 = lane48 & ~lane116 reduces
        // to lane48 & lane40. For example, lane48 = 0b1100 and lane40 = 0b1010 give lane116 =
        // 0b0100 and lane139 = 0b1000.
        this.state.lane116 = this.state.lane48 & ~this.state.lane40;
        this.state.lane139 = this.state.lane48 & ~this.state.lane116;
        this.state.lane89 = this.state.lane32 & ~this.state.lane116;
        this.state.lane89 = this.state.lane40 ^ this.state.lane89;
        this.state.lane89 = this.state.lane2 & ~this.state.lane89;
        this.state.lane89 = this.state.lane72 ^ this.state.lane89;
        this.state.lane89 = this.state.lane89 & ~this.state.lane24;
        this.state.lane72 = this.state.lane32 & this.state.lane116;
        this.state.lane72 = this.state.lane116 ^ this.state.lane72;
        this.state.lane124 = this.state.lane72 ^ this.state.lane124;
        this.state.lane124 = this.state.lane24 | this.state.lane124;
        this.state.lane104 = this.state.lane116 ^ this.state.lane104;
        this.state.lane90 = this.state.lane104 ^ this.state.lane90;
        this.state.lane90 = this.state.lane90 & ~this.state.lane24;
        this.state.lane90 = this.state.lane138 ^ this.state.lane90;
        this.state.lane90 = this.state.lane90 & ~this.state.lane56;
        this.state.lane116 = this.state.lane32 & ~this.state.lane116;
        this.state.lane116 = this.state.lane129 ^ this.state.lane116;
        this.state.lane129 = this.state.lane2 & ~this.state.lane116;
        this.state.lane129 = this.state.lane97 ^ this.state.lane129;
        this.state.lane129 = this.state.lane24 & ~this.state.lane129;
        this.state.lane116 = this.state.lane2 & this.state.lane116;
        // lane97 = lane40 & ~lane48 and lane104 = lane48 | lane97 are kept. lane104 is read again
        // when lane158 and lane121 are built later.
        this.state.lane97 = this.state.lane40 & ~this.state.lane48;
        this.state.lane138 = this.state.lane2 & this.state.lane97;
        this.state.lane138 = this.state.lane97 ^ this.state.lane138;
        this.state.lane138 = this.state.lane138 & ~this.state.lane24;
        this.state.lane104 = this.state.lane48 | this.state.lane97;
        this.state.lane72 = this.state.lane32 & this.state.lane104;
        this.state.lane72 = this.state.lane97 ^ this.state.lane72;
        this.state.lane72 = this.state.lane72 & ~this.state.lane2;
        this.state.lane72 = this.state.lane24 | this.state.lane72;
        this.state.lane72 = this.state.lane64 ^ this.state.lane72;
        this.state.lane90 = this.state.lane72 ^ this.state.lane90;
        this.state.lane19 = this.state.lane90 ^ this.state.lane19;
        // The new lane19 masks the values left by the lane57 group. Separate chains give the terms
        // for lane44, lane24, lane42 and lane38, and lane11 appears in three of them.
        this.state.lane135 = this.state.lane135 & ~this.state.lane19;
        this.state.lane135 = this.state.lane73 ^ this.state.lane135;
        this.state.lane91 = this.state.lane135 ^ this.state.lane91;
        this.state.lane44 = this.state.lane91 ^ this.state.lane44;
        this.state.lane137 = this.state.lane19 | this.state.lane137;
        this.state.lane137 = this.state.lane132 ^ this.state.lane137;
        this.state.lane92 = this.state.lane92 & ~this.state.lane19;
        this.state.lane92 = this.state.lane109 ^ this.state.lane92;
        this.state.lane83 = this.state.lane19 | this.state.lane83;
        this.state.lane83 = this.state.lane70 ^ this.state.lane83;
        this.state.lane134 = this.state.lane134 & ~this.state.lane19;
        this.state.lane134 = this.state.lane160 ^ this.state.lane134;
        this.state.lane134 = this.state.lane11 | this.state.lane134;
        this.state.lane134 = this.state.lane137 ^ this.state.lane134;
        this.state.lane24 = this.state.lane134 ^ this.state.lane24;
        this.state.lane161 = this.state.lane19 | this.state.lane161;
        this.state.lane161 = this.state.lane158 ^ this.state.lane161;
        this.state.lane161 = this.state.lane161 & ~this.state.lane11;
        this.state.lane161 = this.state.lane83 ^ this.state.lane161;
        this.state.lane42 = this.state.lane161 ^ this.state.lane42;
        this.state.lane111 = this.state.lane19 | this.state.lane111;
        this.state.lane111 = this.state.lane159 ^ this.state.lane111;
        this.state.lane111 = this.state.lane111 & ~this.state.lane11;
        this.state.lane111 = this.state.lane92 ^ this.state.lane111;
        this.state.lane38 = this.state.lane111 ^ this.state.lane38;
        // Masks from the new lane6, lane38 and lane14. lane111 and lane92 both get lane6 & lane38.
        // lane83 gets lane38 ^ lane6 ^ lane14.
        this.state.lane111 = this.state.lane6 & this.state.lane38;
        this.state.lane92 = this.state.lane6 & this.state.lane38;
        this.state.lane159 = this.state.lane6 & this.state.lane38;
        this.state.lane159 = this.state.lane38 ^ this.state.lane159;
        this.state.lane161 = this.state.lane14 | this.state.lane38;
        this.state.lane83 = this.state.lane38 ^ this.state.lane6;
        this.state.lane83 = this.state.lane83 ^ this.state.lane14;
        // The lane15 term rebuilds lane158 from lane32 & lane104 and lane40, then chains lane101,
        // lane116, lane129 and lane123. All of these come from the lane48 group.
        this.state.lane158 = this.state.lane32 & this.state.lane104;
        this.state.lane158 = this.state.lane40 ^ this.state.lane158;
        this.state.lane101 = this.state.lane158 ^ this.state.lane101;
        this.state.lane124 = this.state.lane101 ^ this.state.lane124;
        this.state.lane116 = this.state.lane158 ^ this.state.lane116;
        this.state.lane89 = this.state.lane116 ^ this.state.lane89;
        this.state.lane129 = this.state.lane116 ^ this.state.lane129;
        this.state.lane123 = this.state.lane129 ^ this.state.lane123;
        this.state.lane15 = this.state.lane123 ^ this.state.lane15;
        // The new lane15 resolves the lane143 and lane146 through lane157 values left by the
        // lane39 split, with lane23 and lane31 as gates. The chains end in the updates of lane28,
        // then lane32, then lane54, then lane50.
        this.state.lane13 = this.state.lane15 & this.state.lane13;
        this.state.lane13 = this.state.lane143 ^ this.state.lane13;
        this.state.lane13 = this.state.lane23 & ~this.state.lane13;
        this.state.lane102 = this.state.lane102 | this.state.lane15;
        this.state.lane102 = this.state.lane155 ^ this.state.lane102;
        this.state.lane143 = this.state.lane39 | this.state.lane15;
        this.state.lane143 = this.state.lane155 ^ this.state.lane143;
        this.state.lane143 = this.state.lane23 & ~this.state.lane143;
        this.state.lane143 = this.state.lane102 ^ this.state.lane143;
        this.state.lane143 = this.state.lane31 & this.state.lane143;
        this.state.lane102 = this.state.lane15 & ~this.state.lane103;
        this.state.lane102 = this.state.lane152 ^ this.state.lane102;
        this.state.lane146 = this.state.lane102 ^ this.state.lane146;
        this.state.lane146 = this.state.lane31 & this.state.lane146;
        this.state.lane102 = this.state.lane15 & ~this.state.lane67;
        this.state.lane102 = this.state.lane112 ^ this.state.lane102;
        this.state.lane67 = this.state.lane15 & this.state.lane67;
        this.state.lane67 = this.state.lane61 ^ this.state.lane67;
        this.state.lane67 = this.state.lane23 & this.state.lane67;
        this.state.lane67 = this.state.lane102 ^ this.state.lane67;
        this.state.lane103 = this.state.lane15 & this.state.lane103;
        this.state.lane103 = this.state.lane149 ^ this.state.lane103;
        this.state.lane153 = this.state.lane103 ^ this.state.lane153;
        this.state.lane146 = this.state.lane153 ^ this.state.lane146;
        this.state.lane28 = this.state.lane146 ^ this.state.lane28;
        // Masks from the new lane28 against lane20, lane36 and lane44. For example, with lane28 =
        // 0b1100 and lane20 = 0b1010, lane146 = 0b1110, lane116 starts as 0b0010 and lane134 as
        // 0b0100. lane162 and lane100 from the lane20 masks are extended here.
        this.state.lane146 = this.state.lane28 | this.state.lane20;
        this.state.lane153 = this.state.lane36 & ~this.state.lane146;
        this.state.lane103 = this.state.lane36 & ~this.state.lane146;
        this.state.lane103 = this.state.lane20 ^ this.state.lane103;
        this.state.lane149 = this.state.lane36 & ~this.state.lane28;
        this.state.lane102 = this.state.lane36 & ~this.state.lane28;
        this.state.lane112 = this.state.lane28 & ~this.state.lane44;
        this.state.lane152 = this.state.lane36 & this.state.lane28;
        this.state.lane123 = this.state.lane28 & this.state.lane20;
        this.state.lane162 = this.state.lane123 ^ this.state.lane162;
        this.state.lane123 = this.state.lane36 & ~this.state.lane28;
        this.state.lane123 = this.state.lane28 ^ this.state.lane123;
        this.state.lane129 = this.state.lane123 & ~this.state.lane44;
        this.state.lane116 = this.state.lane20 & ~this.state.lane28;
        this.state.lane158 = this.state.lane36 & ~this.state.lane116;
        this.state.lane158 = this.state.lane146 ^ this.state.lane158;
        this.state.lane146 = this.state.lane116 ^ this.state.lane36;
        this.state.lane116 = this.state.lane20 & ~this.state.lane116;
        this.state.lane116 = this.state.lane36 & ~this.state.lane116;
        this.state.lane101 = this.state.lane28 ^ this.state.lane20;
        this.state.lane100 = this.state.lane101 ^ this.state.lane100;
        this.state.lane116 = this.state.lane101 ^ this.state.lane116;
        this.state.lane101 = this.state.lane36 & ~this.state.lane101;
        this.state.lane101 = this.state.lane20 ^ this.state.lane101;
        this.state.lane134 = this.state.lane28 & ~this.state.lane20;
        this.state.lane137 = this.state.lane36 & this.state.lane134;
        this.state.lane137 = this.state.lane28 ^ this.state.lane137;
        this.state.lane160 = this.state.lane20 | this.state.lane134;
        this.state.lane153 = this.state.lane160 ^ this.state.lane153;
        this.state.lane134 = this.state.lane36 & this.state.lane134;
        this.state.lane134 = this.state.lane20 ^ this.state.lane134;
        this.state.lane98 = this.state.lane28 ^ this.state.lane98;
        // lane155, lane147, lane148 and lane99 are each narrowed by lane15 and then combined with
        // their lane39-split partners. This happens only after the lane28 update, so the lane28
        // masks above never see these values.
        this.state.lane155 = this.state.lane15 & ~this.state.lane155;
        this.state.lane154 = this.state.lane155 ^ this.state.lane154;
        this.state.lane154 = this.state.lane31 & ~this.state.lane154;
        this.state.lane154 = this.state.lane67 ^ this.state.lane154;
        this.state.lane32 = this.state.lane154 ^ this.state.lane32;
        this.state.lane147 = this.state.lane15 & ~this.state.lane147;
        this.state.lane147 = this.state.lane157 ^ this.state.lane147;
        this.state.lane151 = this.state.lane147 ^ this.state.lane151;
        this.state.lane148 = this.state.lane15 & ~this.state.lane148;
        this.state.lane148 = this.state.lane156 ^ this.state.lane148;
        this.state.lane13 = this.state.lane148 ^ this.state.lane13;
        this.state.lane143 = this.state.lane13 ^ this.state.lane143;
        this.state.lane54 = this.state.lane143 ^ this.state.lane54;
        this.state.lane143 = this.state.lane54 & ~this.state.lane0;
        this.state.lane99 = this.state.lane15 & this.state.lane99;
        this.state.lane99 = this.state.lane150 ^ this.state.lane99;
        this.state.lane106 = this.state.lane99 ^ this.state.lane106;
        this.state.lane106 = this.state.lane31 & ~this.state.lane106;
        this.state.lane106 = this.state.lane151 ^ this.state.lane106;
        this.state.lane50 = this.state.lane106 ^ this.state.lane50;
        // The lane1 term reuses lane121 from the lane48 group, widened by lane104 and gated by
        // lane2. It is then combined with lane139, the kept lane138 and lane89, and ORed with
        // lane56.
        this.state.lane121 = this.state.lane104 ^ this.state.lane121;
        this.state.lane121 = this.state.lane2 & this.state.lane121;
        this.state.lane121 = this.state.lane139 ^ this.state.lane121;
        this.state.lane138 = this.state.lane121 ^ this.state.lane138;
        this.state.lane138 = this.state.lane56 | this.state.lane138;
        this.state.lane138 = this.state.lane89 ^ this.state.lane138;
        this.state.lane1 = this.state.lane138 ^ this.state.lane1;
        // Final group keyed on the new lane1 with lane55, lane39, lane9, lane17, lane25, lane63,
        // lane47 and lane33. It consumes the lane126, lane122, lane95 and lane85 values kept from
        // earlier, and it updates no further numbered field by XOR.
        this.state.lane138 = this.state.lane55 & ~this.state.lane1;
        this.state.lane89 = this.state.lane138 ^ this.state.lane39;
        this.state.lane121 = this.state.lane138 & ~this.state.lane39;
        this.state.lane106 = this.state.lane9 ^ this.state.lane1;
        this.state.lane151 = this.state.lane17 | this.state.lane106;
        this.state.lane126 = this.state.lane106 ^ this.state.lane126;
        this.state.lane126 = this.state.lane25 & this.state.lane126;
        this.state.lane99 = this.state.lane106 & ~this.state.lane17;
        this.state.lane99 = this.state.lane106 ^ this.state.lane99;
        this.state.lane95 = this.state.lane99 ^ this.state.lane95;
        this.state.lane95 = this.state.lane63 & ~this.state.lane95;
        this.state.lane99 = this.state.lane99 & this.state.lane25;
        this.state.lane150 = this.state.lane106 ^ this.state.lane17;
        this.state.lane120 = this.state.lane1 ^ this.state.lane120;
        this.state.lane85 = this.state.lane120 ^ this.state.lane85;
        this.state.lane120 = this.state.lane9 & this.state.lane1;
        this.state.lane99 = this.state.lane120 ^ this.state.lane99;
        this.state.lane99 = this.state.lane63 & this.state.lane99;
        this.state.lane13 = this.state.lane120 ^ this.state.lane17;
        this.state.lane13 = this.state.lane25 | this.state.lane13;
        this.state.lane122 = this.state.lane120 ^ this.state.lane122;
        this.state.lane148 = this.state.lane122 & ~this.state.lane25;
        this.state.lane148 = this.state.lane148 & this.state.lane63;
        this.state.lane122 = this.state.lane25 & ~this.state.lane122;
        // lane120 = lane9 & lane1 appears in several terms below, including lane13 and lane90. It
        // is finally replaced by (lane9 | lane1) & ~lane1, so its last value is lane9 & ~lane1.
        this.state.lane156 = this.state.lane1 & ~this.state.lane120;
        this.state.lane147 = this.state.lane120 & ~this.state.lane17;
        this.state.lane147 = this.state.lane9 ^ this.state.lane147;
        this.state.lane157 = this.state.lane39 | this.state.lane1;
        this.state.lane157 = this.state.lane138 ^ this.state.lane157;
        this.state.lane157 = this.state.lane63 & ~this.state.lane157;
        this.state.lane154 = this.state.lane1 | this.state.lane55;
        this.state.lane67 = this.state.lane39 | this.state.lane154;
        this.state.lane67 = this.state.lane55 ^ this.state.lane67;
        this.state.lane155 = this.state.lane154 & ~this.state.lane39;
        this.state.lane155 = this.state.lane138 ^ this.state.lane155;
        this.state.lane121 = this.state.lane154 ^ this.state.lane121;
        this.state.lane138 = this.state.lane154 & ~this.state.lane39;
        this.state.lane160 = this.state.lane154 & ~this.state.lane55;
        this.state.lane70 = this.state.lane63 | this.state.lane160;
        this.state.lane109 = this.state.lane39 | this.state.lane160;
        this.state.lane109 = this.state.lane63 & ~this.state.lane109;
        this.state.lane132 = this.state.lane1 & ~this.state.lane39;
        this.state.lane109 = this.state.lane132 ^ this.state.lane109;
        // lane91 = lane1 & ~lane55 and lane160 = (lane1 | lane55) & ~lane55 cover the same bits.
        // Each is then masked by ~lane39 or combined with lane63, and the new lane47 gates
        // lane145, lane64, lane72 and lane85.
        this.state.lane91 = this.state.lane1 & ~this.state.lane55;
        this.state.lane135 = this.state.lane91 & ~this.state.lane39;
        this.state.lane135 = this.state.lane160 ^ this.state.lane135;
        this.state.lane73 = this.state.lane63 | this.state.lane135;
        this.state.lane145 = this.state.lane135 ^ this.state.lane145;
        this.state.lane145 = this.state.lane145 & ~this.state.lane47;
        this.state.lane135 = this.state.lane91 & ~this.state.lane39;
        this.state.lane90 = this.state.lane17 | this.state.lane1;
        this.state.lane72 = this.state.lane39 | this.state.lane1;
        this.state.lane64 = this.state.lane72 & ~this.state.lane63;
        this.state.lane64 = this.state.lane132 ^ this.state.lane64;
        this.state.lane64 = this.state.lane47 | this.state.lane64;
        this.state.lane72 = this.state.lane63 | this.state.lane72;
        this.state.lane72 = this.state.lane121 ^ this.state.lane72;
        this.state.lane72 = this.state.lane47 | this.state.lane72;
        this.state.lane72 = this.state.lane85 ^ this.state.lane72;
        this.state.lane85 = this.state.lane1 & ~this.state.lane9;
        this.state.lane151 = this.state.lane85 ^ this.state.lane151;
        this.state.lane151 = this.state.lane25 & ~this.state.lane151;
        this.state.lane121 = this.state.lane1 & ~this.state.lane17;
        this.state.lane121 = this.state.lane85 ^ this.state.lane121;
        this.state.lane121 = this.state.lane121 & this.state.lane25;
        this.state.lane121 = this.state.lane120 ^ this.state.lane121;
        this.state.lane99 = this.state.lane121 ^ this.state.lane99;
        // lane33 is never written in this method, so it masks lane99 and lane151 with the same
        // value it had when the first steps ran.
        this.state.lane99 = this.state.lane33 & ~this.state.lane99;
        this.state.lane85 = this.state.lane1 & ~this.state.lane39;
        this.state.lane85 = this.state.lane160 ^ this.state.lane85;
        this.state.lane85 = this.state.lane63 | this.state.lane85;
        this.state.lane85 = this.state.lane67 ^ this.state.lane85;
        this.state.lane85 = this.state.lane85 & ~this.state.lane47;
        this.state.lane67 = this.state.lane17 | this.state.lane1;
        this.state.lane160 = this.state.lane17 | this.state.lane1;
        this.state.lane160 = this.state.lane106 ^ this.state.lane160;
        this.state.lane151 = this.state.lane160 ^ this.state.lane151;
        this.state.lane151 = this.state.lane151 & ~this.state.lane63;
        this.state.lane151 = this.state.lane121 ^ this.state.lane151;
        this.state.lane151 = this.state.lane33 & ~this.state.lane151;
        // lane13 ends as lane160 ^ lane13 ^ lane63, where lane13 held (lane120 ^ lane17) | lane25.
        // lane160 is reassigned only after this step has read it.
        this.state.lane13 = this.state.lane160 ^ this.state.lane13;
        this.state.lane13 = this.state.lane13 ^ this.state.lane63;
        this.state.lane160 = this.state.lane1 & ~this.state.lane17;
        this.state.lane121 = this.state.lane9 | this.state.lane1;
        this.state.lane90 = this.state.lane121 ^ this.state.lane90;
        this.state.lane90 = this.state.lane90 & ~this.state.lane25;
        this.state.lane90 = this.state.lane120 ^ this.state.lane90;
        this.state.lane90 = this.state.lane63 & ~this.state.lane90;
        this.state.lane120 = this.state.lane121 & ~this.state.lane1;
    }

}

/*
 * Runs a fixed network of bitwise gates over the wire fields of one shared CipherState. Some wires
 * are read as inputs, many are reused as scratch, and results are folded into long-lived wires
 * with XOR. Every step is an AND, OR, XOR, or AND with an inverted operand, with no shifts or
 * arithmetic, so each bit position of the words is computed independently of every other. The
 * state is held by reference and mutated in place. Each call therefore starts from whatever the
 * previous call left, and other holders of the same state see the new wire values after permute
 * returns.
 */
package unnamed;

/**
 * Implements BlockTransform by rewriting the wires of one CipherState; the instance keeps no other
 * data, so all of its effect lives in that state.
 */
final class StatePermutation implements BlockTransform
{
  /**
   * The state whose wires permute reads and overwrites; because it is shared by reference, its
   * changes are visible to every holder of the same CipherState.
   */
  private CipherState s;

  /**
   * Stores the state without copying or checking it; a null here only shows up later, as a
   * NullPointerException on the first wire access in permute.
   */
  private StatePermutation(CipherState s)
  {
    this.s = s;
  }

  /**
   * The byte parameter is discarded, so every value of it yields the same behaviour; only the
   * state reference reaches the instance.
   */
  StatePermutation(CipherState s, byte ignored)
  {
    this(s);
  }

  // Boolean circuit evaluated in place over the state words; the byte arrays are not read or written.
  @Override
  public final void permute(byte[] input, byte[] output)
  {
    // Wire162 serves only as scratch here: it is XORed with wire48, folded into wire30, then
    // overwritten two steps later, so wire30 ends as old wire30 ^ old wire162 ^ wire48.
    this.s.wire162 ^= this.s.wire48;
    this.s.wire30 ^= this.s.wire162;
    // Wire162 and wire67 get the same AND of wire30 and wire46, and wire101 and wire131 the same
    // AND-NOT. Each pair needs two copies because later steps change them differently: wire162
    // with wire167, wire67 with wire43 and wire54.
    this.s.wire162 = (this.s.wire30 & this.s.wire46);
    this.s.wire67 = (this.s.wire30 & this.s.wire46);
    // XOR with 0xFFFFFFFF flips every bit, so x & (y ^ 0xFFFFFFFF) keeps the bits of x where y is
    // 0; with low bits x = 1100 and y = 1010 the result is 0100.
    this.s.wire101 = (this.s.wire30 & (this.s.wire46 ^ 0xFFFFFFFF));
    this.s.wire131 = (this.s.wire30 & (this.s.wire46 ^ 0xFFFFFFFF));
    this.s.wire111 = (this.s.wire96 & this.s.wire115);
    // Builds wire104 through a chain ending in an XOR with wire48, then folds it into wire26; the
    // updated wire26 drives the gates up to the wire58 step.
    this.s.wire104 = (this.s.wire111 & this.s.wire134);
    this.s.wire104 ^= this.s.wire102;
    this.s.wire104 &= (this.s.wire9 ^ 0xFFFFFFFF);
    this.s.wire104 ^= this.s.wire116;
    this.s.wire104 |= this.s.wire63;
    this.s.wire104 ^= this.s.wire48;
    this.s.wire26 ^= this.s.wire104;
    // With wire26 settled, wire104 and wire48 take the AND and the XOR of wire26 and wire4, the
    // carry and sum bits of adding them per bit position; both previous values are lost here.
    this.s.wire104 = (this.s.wire26 & this.s.wire4);
    this.s.wire48 = (this.s.wire26 ^ this.s.wire4);
    this.s.wire116 = (this.s.wire34 | this.s.wire48);
    this.s.wire102 = (this.s.wire4 | this.s.wire26);
    // Wire125 is wire26 without wire4, and wire80 is wire4 without wire26. Wire58 = wire4 AND NOT
    // wire80 reduces to wire4 AND wire26: for wire4 = 1 and wire26 = 1, wire80 is 0, so wire58 is
    // 1.
    this.s.wire125 = (this.s.wire26 & (this.s.wire4 ^ 0xFFFFFFFF));
    // wire4 OR (wire26 AND NOT wire4) simplifies to wire4 OR wire26, the same value wire102
    // received just above.
    this.s.wire143 = (this.s.wire4 | this.s.wire125);
    this.s.wire80 = (this.s.wire4 & (this.s.wire26 ^ 0xFFFFFFFF));
    // Wire116, wire161 and wire126 each OR wire34 into a derived word; none of the three changes
    // again until wire50 has been updated.
    this.s.wire161 = (this.s.wire34 | this.s.wire80);
    this.s.wire58 = (this.s.wire4 & (this.s.wire80 ^ 0xFFFFFFFF));
    this.s.wire126 = (this.s.wire34 | this.s.wire58);
    // A running XOR chain: wire146 takes wire111, wire148 takes the new wire146, and wire106 takes
    // the new wire148, so the same wire111 term reaches all three.
    this.s.wire146 ^= this.s.wire111;
    this.s.wire148 ^= this.s.wire146;
    this.s.wire106 ^= this.s.wire148;
    this.s.wire111 &= (this.s.wire89 ^ 0xFFFFFFFF);
    this.s.wire111 ^= this.s.wire11;
    // Wire11's old value was consumed by the XOR just above, so the name can be reused for wire134
    // AND NOT wire111, XORed with wire157.
    this.s.wire11 = (this.s.wire134 & (this.s.wire111 ^ 0xFFFFFFFF));
    this.s.wire11 ^= this.s.wire157;
    // XOR cascade: wire97, wire64 and wire12 each absorb the freshly updated word before them, so
    // wire12 gains old wire64 ^ old wire97 ^ new wire11.
    this.s.wire97 ^= this.s.wire11;
    this.s.wire64 ^= this.s.wire97;
    this.s.wire12 ^= this.s.wire64;
    // Once wire151's chain reaches wire40, wire151 and wire106 are reused as copies of wire135 AND
    // wire40, and wire111 and wire64 as copies of wire135 AND NOT wire40.
    this.s.wire151 ^= this.s.wire111;
    this.s.wire151 |= this.s.wire63;
    this.s.wire151 ^= this.s.wire106;
    this.s.wire40 ^= this.s.wire151;
    this.s.wire151 = (this.s.wire135 & this.s.wire40);
    this.s.wire106 = (this.s.wire135 & this.s.wire40);
    this.s.wire111 = (this.s.wire135 & (this.s.wire40 ^ 0xFFFFFFFF));
    this.s.wire64 = (this.s.wire135 & (this.s.wire40 ^ 0xFFFFFFFF));
    this.s.wire153 ^= this.s.wire73;
    this.s.wire27 ^= this.s.wire153;
    // OR followed by XOR with the same operand gives a AND NOT b: for a = 1 and b = 1 the result
    // is 0, for a = 1 and b = 0 it is 1, so wire6 loses every bit set in wire44.
    this.s.wire6 |= this.s.wire44;
    this.s.wire6 ^= this.s.wire44;
    this.s.wire88 ^= this.s.wire6;
    // Wire152 gathers wire88, is masked by NOT wire36, XORs wire27 and is folded into wire23; the
    // new wire23 selects bits in most gates of the following block.
    this.s.wire152 ^= this.s.wire88;
    this.s.wire152 &= (this.s.wire36 ^ 0xFFFFFFFF);
    this.s.wire152 ^= this.s.wire27;
    this.s.wire23 ^= this.s.wire152;
    // Wire152, wire27, wire88 and wire153 are each rebuilt from wire23 ANDed with another wire,
    // sometimes inverted; names are recycled, so every read sees the latest assignment above it.
    this.s.wire152 = (this.s.wire23 & this.s.wire114);
    this.s.wire152 ^= this.s.wire31;
    this.s.wire27 = (this.s.wire23 & this.s.wire61);
    this.s.wire27 ^= this.s.wire61;
    this.s.wire27 &= (this.s.wire7 ^ 0xFFFFFFFF);
    this.s.wire27 ^= this.s.wire103;
    // Wire27 is still incomplete here; it takes one more XOR and is then folded into wire144
    // further down.
    this.s.wire27 |= this.s.wire15;
    this.s.wire88 = (this.s.wire23 & this.s.wire103);
    this.s.wire88 ^= this.s.wire164;
    this.s.wire153 = (this.s.wire23 & this.s.wire109);
    this.s.wire153 ^= this.s.wire109;
    this.s.wire153 ^= this.s.wire7;
    this.s.wire27 ^= this.s.wire153;
    // This value reaches wire81 through wire139 before wire139 is overwritten once wire122 is
    // known.
    this.s.wire153 = (this.s.wire23 & (this.s.wire103 ^ 0xFFFFFFFF));
    this.s.wire153 ^= this.s.wire72;
    this.s.wire153 ^= this.s.wire7;
    this.s.wire139 ^= this.s.wire153;
    this.s.wire153 = (this.s.wire23 & (this.s.wire31 ^ 0xFFFFFFFF));
    this.s.wire153 ^= this.s.wire103;
    this.s.wire73 = (this.s.wire23 & (this.s.wire61 ^ 0xFFFFFFFF));
    this.s.wire73 ^= this.s.wire164;
    // Wire97 is built from wire23 and four other wires and folded into wire137, which is ORed with
    // wire39 and later XORed with wire141.
    this.s.wire97 = (this.s.wire23 & (this.s.wire72 ^ 0xFFFFFFFF));
    this.s.wire97 ^= this.s.wire28;
    this.s.wire97 &= this.s.wire7;
    this.s.wire97 ^= this.s.wire114;
    this.s.wire137 ^= this.s.wire97;
    this.s.wire137 |= this.s.wire39;
    // The wire97 name is reused: the masked result goes into wire81, is masked again by NOT
    // wire39, XORs wire139, and then updates wire122.
    this.s.wire97 = (this.s.wire23 & this.s.wire61);
    this.s.wire97 ^= this.s.wire72;
    this.s.wire97 &= (this.s.wire7 ^ 0xFFFFFFFF);
    this.s.wire97 ^= this.s.wire88;
    this.s.wire81 ^= this.s.wire97;
    this.s.wire81 &= (this.s.wire39 ^ 0xFFFFFFFF);
    this.s.wire81 ^= this.s.wire139;
    this.s.wire122 ^= this.s.wire81;
    this.s.wire81 = (this.s.wire56 & (this.s.wire122 ^ 0xFFFFFFFF));
    // Wire97 and wire88 both start as wire56 AND wire139, but wire97 later absorbs wire100 while
    // wire88 absorbs wire11, so both copies are needed.
    this.s.wire139 = (this.s.wire108 & (this.s.wire122 ^ 0xFFFFFFFF));
    this.s.wire97 = (this.s.wire56 & this.s.wire139);
    this.s.wire88 = (this.s.wire56 & this.s.wire139);
    this.s.wire72 = (this.s.wire18 & (this.s.wire122 ^ 0xFFFFFFFF));
    // Wire120 must see wire122 AND NOT wire108 before wire114 is narrowed by wire56 and XORed with
    // wire108.
    this.s.wire114 = (this.s.wire122 & (this.s.wire108 ^ 0xFFFFFFFF));
    this.s.wire120 ^= this.s.wire114;
    this.s.wire114 = (this.s.wire56 & this.s.wire114);
    this.s.wire114 ^= this.s.wire108;
    this.s.wire28 = (this.s.wire122 & this.s.wire20);
    // Wire11 holds wire122 XOR wire108, so wire157 becomes the three-way XOR of wire122, wire108
    // and wire56.
    this.s.wire11 = (this.s.wire122 ^ this.s.wire108);
    this.s.wire157 = (this.s.wire11 ^ this.s.wire56);
    // Wire148 and wire146 both start from wire56 AND wire11; XORing wire11 into the second gives
    // wire11 AND NOT wire56.
    this.s.wire148 = (this.s.wire56 & this.s.wire11);
    this.s.wire148 ^= this.s.wire122;
    this.s.wire88 ^= this.s.wire11;
    this.s.wire146 = (this.s.wire56 & this.s.wire11);
    this.s.wire146 ^= this.s.wire11;
    this.s.wire118 = (this.s.wire56 & (this.s.wire11 ^ 0xFFFFFFFF));
    // Wire117 must XOR the old wire139 (wire108 AND NOT wire122) before that name is overwritten
    // by the same AND plus wire11.
    this.s.wire117 = (this.s.wire56 & this.s.wire122);
    this.s.wire117 ^= this.s.wire139;
    this.s.wire139 = (this.s.wire56 & this.s.wire122);
    this.s.wire139 ^= this.s.wire11;
    this.s.wire100 = (this.s.wire108 | this.s.wire122);
    this.s.wire118 ^= this.s.wire100;
    this.s.wire97 ^= this.s.wire100;
    // (wire108 OR wire122) AND NOT wire108 reduces to wire122 AND NOT wire108; the next step
    // inverts that under wire56.
    this.s.wire74 = (this.s.wire100 & (this.s.wire108 ^ 0xFFFFFFFF));
    this.s.wire74 = (this.s.wire56 & (this.s.wire74 ^ 0xFFFFFFFF));
    this.s.wire74 ^= this.s.wire11;
    // Wire11 can be reused because its XOR value has already reached wire157, wire148, wire88,
    // wire146, wire118, wire139 and wire74.
    this.s.wire11 = (this.s.wire122 & this.s.wire18);
    this.s.wire94 = (this.s.wire56 & this.s.wire122);
    // Wire66 = wire122 AND wire108 seeds wire87, wire128, wire95 and wire25. Wire95 and wire25 are
    // the same AND with wire56, but only wire25 then XORs wire122.
    this.s.wire66 = (this.s.wire122 & this.s.wire108);
    this.s.wire87 = (this.s.wire56 & (this.s.wire66 ^ 0xFFFFFFFF));
    this.s.wire87 ^= this.s.wire66;
    this.s.wire128 = (this.s.wire108 & (this.s.wire66 ^ 0xFFFFFFFF));
    this.s.wire81 ^= this.s.wire128;
    this.s.wire95 = (this.s.wire56 & this.s.wire66);
    this.s.wire25 = (this.s.wire56 & this.s.wire66);
    this.s.wire25 ^= this.s.wire122;
    this.s.wire76 = (this.s.wire23 & (this.s.wire109 ^ 0xFFFFFFFF));
    this.s.wire76 ^= this.s.wire103;
    // The OR of the updated wire164 with wire7 is computed twice, into wire69 and wire152, because
    // each copy then takes a different XOR.
    this.s.wire164 ^= this.s.wire23;
    this.s.wire69 = (this.s.wire164 | this.s.wire7);
    this.s.wire69 ^= this.s.wire152;
    this.s.wire152 = (this.s.wire164 | this.s.wire7);
    this.s.wire152 ^= this.s.wire76;
    this.s.wire152 |= this.s.wire15;
    // Wire164 keeps its bits where wire7 is 0, then combines with wire73 and wire15 and finally
    // wire69, so wire69 must already be set.
    this.s.wire164 &= (this.s.wire7 ^ 0xFFFFFFFF);
    this.s.wire164 ^= this.s.wire73;
    this.s.wire164 |= this.s.wire15;
    this.s.wire164 ^= this.s.wire69;
    // Wire23 AND NOT wire103 is recomputed into wire69 rather than reused, since each earlier copy
    // was already modified; the same expression appears again a few steps down.
    this.s.wire69 = (this.s.wire23 & (this.s.wire103 ^ 0xFFFFFFFF));
    this.s.wire69 ^= this.s.wire109;
    this.s.wire69 &= (this.s.wire7 ^ 0xFFFFFFFF);
    this.s.wire69 ^= this.s.wire153;
    this.s.wire152 ^= this.s.wire69;
    this.s.wire152 &= (this.s.wire39 ^ 0xFFFFFFFF);
    this.s.wire152 ^= this.s.wire164;
    // Wire54 absorbs the wire152 result. Wire152 and wire164 are then reused for wire54's OR with
    // wire30 and AND NOT wire46, values that are only read much further down.
    this.s.wire54 ^= this.s.wire152;
    this.s.wire152 = (this.s.wire54 | this.s.wire30);
    this.s.wire164 = (this.s.wire54 & (this.s.wire46 ^ 0xFFFFFFFF));
    this.s.wire69 = (this.s.wire23 & (this.s.wire103 ^ 0xFFFFFFFF));
    this.s.wire69 &= (this.s.wire7 ^ 0xFFFFFFFF);
    this.s.wire69 ^= this.s.wire73;
    this.s.wire141 ^= this.s.wire69;
    // The XOR cascade through wire141 and wire137 updates wire50, which drives the following gates
    // with wire26, wire4 and wire34.
    this.s.wire137 ^= this.s.wire141;
    this.s.wire50 ^= this.s.wire137;
    this.s.wire137 = (this.s.wire50 | this.s.wire26);
    this.s.wire137 ^= this.s.wire143;
    // Wire141 must take wire34 AND NOT wire137 before wire137 is narrowed in place to wire137 AND
    // NOT wire34.
    this.s.wire141 = (this.s.wire34 & (this.s.wire137 ^ 0xFFFFFFFF));
    this.s.wire137 &= (this.s.wire34 ^ 0xFFFFFFFF);
    // wire69 = ((wire125 AND NOT wire50) XOR wire104) AND NOT wire34, then XOR wire50. It waits
    // for wire42 before it reaches wire116.
    this.s.wire69 = (this.s.wire125 & (this.s.wire50 ^ 0xFFFFFFFF));
    this.s.wire69 ^= this.s.wire104;
    this.s.wire69 = (this.s.wire69 & (this.s.wire34 ^ 0xFFFFFFFF));
    this.s.wire69 ^= this.s.wire50;
    this.s.wire73 = (this.s.wire50 | this.s.wire102);
    this.s.wire73 ^= this.s.wire58;
    this.s.wire73 &= this.s.wire34;
    // (wire4 AND NOT wire50) XOR wire4 equals wire4 AND wire50: with wire50 = 1 it is 0 ^ wire4,
    // and with wire50 = 0 it is wire4 ^ wire4 = 0.
    this.s.wire153 = (this.s.wire4 & (this.s.wire50 ^ 0xFFFFFFFF));
    this.s.wire153 ^= this.s.wire4;
    this.s.wire116 ^= this.s.wire153;
    // The masked wire4 is recomputed because the name wire153 was just changed; this copy XORs
    // wire48 and feeds both wire126 and wire73.
    this.s.wire153 = (this.s.wire4 & (this.s.wire50 ^ 0xFFFFFFFF));
    this.s.wire153 ^= this.s.wire48;
    this.s.wire126 ^= this.s.wire153;
    this.s.wire73 ^= this.s.wire153;
    this.s.wire153 = (this.s.wire50 | this.s.wire48);
    this.s.wire153 ^= this.s.wire102;
    this.s.wire153 = (this.s.wire153 & (this.s.wire34 ^ 0xFFFFFFFF));
    this.s.wire109 = (this.s.wire50 | this.s.wire58);
    this.s.wire109 ^= this.s.wire48;
    this.s.wire76 = (this.s.wire50 | this.s.wire125);
    this.s.wire76 ^= this.s.wire48;
    this.s.wire77 = (this.s.wire125 & (this.s.wire50 ^ 0xFFFFFFFF));
    this.s.wire77 ^= this.s.wire26;
    this.s.wire77 &= this.s.wire34;
    this.s.wire163 = (this.s.wire143 & (this.s.wire50 ^ 0xFFFFFFFF));
    this.s.wire163 ^= this.s.wire104;
    this.s.wire163 = (this.s.wire163 & (this.s.wire34 ^ 0xFFFFFFFF));
    // Wire58 is ORed with wire50 in place only after wire109 has read its old value; it then
    // passes through wire26, wire141 and a NOT wire34 mask.
    this.s.wire58 = (this.s.wire50 | this.s.wire58);
    this.s.wire58 ^= this.s.wire26;
    this.s.wire141 ^= this.s.wire58;
    this.s.wire58 = (this.s.wire58 & (this.s.wire34 ^ 0xFFFFFFFF));
    this.s.wire58 ^= this.s.wire50;
    this.s.wire104 = (this.s.wire50 | this.s.wire125);
    this.s.wire104 ^= this.s.wire26;
    // Wire112 must take wire34 AND wire104 before wire104 is ORed with wire34 on the next line.
    this.s.wire112 = (this.s.wire34 & this.s.wire104);
    this.s.wire104 |= this.s.wire34;
    this.s.wire104 ^= this.s.wire109;
    this.s.wire102 = (this.s.wire50 | this.s.wire102);
    this.s.wire102 ^= this.s.wire125;
    this.s.wire153 ^= this.s.wire102;
    this.s.wire112 ^= this.s.wire102;
    this.s.wire125 &= (this.s.wire50 ^ 0xFFFFFFFF);
    this.s.wire163 ^= this.s.wire125;
    this.s.wire161 ^= this.s.wire125;
    // Wire48 still holds wire26 XOR wire4 from the first group; it is masked and combined with
    // wire143 and wire80 before wire80 is narrowed and given to wire137.
    this.s.wire48 = (this.s.wire48 & (this.s.wire50 ^ 0xFFFFFFFF));
    this.s.wire48 ^= this.s.wire143;
    this.s.wire48 = (this.s.wire48 & (this.s.wire34 ^ 0xFFFFFFFF));
    this.s.wire48 ^= this.s.wire80;
    this.s.wire80 &= (this.s.wire50 ^ 0xFFFFFFFF);
    this.s.wire137 ^= this.s.wire80;
    // Wire103 keeps bits where wire23 and its own prior value are 1 and wire7 is 0; with wire39
    // and wire27 it builds wire144, which is folded into wire32.
    this.s.wire103 = (this.s.wire23 & this.s.wire103);
    this.s.wire103 &= (this.s.wire7 ^ 0xFFFFFFFF);
    this.s.wire144 ^= this.s.wire103;
    this.s.wire144 |= this.s.wire39;
    this.s.wire144 ^= this.s.wire27;
    this.s.wire32 ^= this.s.wire144;
    this.s.wire144 = (this.s.wire16 & this.s.wire32);
    // Wire151 absorbs the unmasked wire32 AND NOT wire40 before the name wire27 is narrowed by
    // wire135.
    this.s.wire27 = (this.s.wire32 & (this.s.wire40 ^ 0xFFFFFFFF));
    this.s.wire103 = (this.s.wire135 & this.s.wire27);
    this.s.wire151 ^= this.s.wire27;
    // Wire80 and wire143 both equal wire149 AND wire151 here; wire80 later takes wire106 and
    // wire143 takes wire92.
    this.s.wire80 = (this.s.wire149 & this.s.wire151);
    this.s.wire143 = (this.s.wire149 & this.s.wire151);
    // (wire149 AND NOT wire151) XOR wire151 equals wire149 OR wire151: where wire151 is 1 the
    // result is 1, otherwise it is wire149.
    this.s.wire125 = (this.s.wire149 & (this.s.wire151 ^ 0xFFFFFFFF));
    this.s.wire125 ^= this.s.wire151;
    this.s.wire27 = (this.s.wire135 & this.s.wire27);
    this.s.wire102 = (this.s.wire16 & (this.s.wire32 ^ 0xFFFFFFFF));
    this.s.wire102 &= this.s.wire8;
    this.s.wire109 = (this.s.wire32 | this.s.wire40);
    this.s.wire111 ^= this.s.wire109;
    this.s.wire93 = (this.s.wire149 & this.s.wire111);
    this.s.wire90 = (this.s.wire149 & (this.s.wire111 ^ 0xFFFFFFFF));
    this.s.wire90 ^= this.s.wire151;
    // Wire111 is narrowed in place only after wire93 and wire90 have read it.
    this.s.wire111 &= (this.s.wire149 ^ 0xFFFFFFFF);
    // Wire151 can be reused because its value has already reached wire80, wire143, wire125 and
    // wire90.
    this.s.wire151 = (this.s.wire149 & (this.s.wire109 ^ 0xFFFFFFFF));
    this.s.wire150 = (this.s.wire135 & this.s.wire109);
    this.s.wire151 ^= this.s.wire150;
    this.s.wire150 = (this.s.wire109 ^ this.s.wire135);
    this.s.wire150 = (this.s.wire150 & (this.s.wire149 ^ 0xFFFFFFFF));
    this.s.wire92 = (this.s.wire135 & (this.s.wire109 ^ 0xFFFFFFFF));
    this.s.wire92 ^= this.s.wire40;
    this.s.wire143 ^= this.s.wire92;
    // Wire109 holds wire32 OR wire40, so wire109 AND NOT wire40 equals wire32 AND NOT wire40.
    this.s.wire92 = (this.s.wire109 & (this.s.wire40 ^ 0xFFFFFFFF));
    this.s.wire1 = (this.s.wire92 ^ this.s.wire135);
    // Wire78 must take wire149 AND NOT wire1 before wire1 is narrowed to wire149 AND wire1.
    this.s.wire78 = (this.s.wire149 & (this.s.wire1 ^ 0xFFFFFFFF));
    this.s.wire1 = (this.s.wire149 & this.s.wire1);
    this.s.wire103 ^= this.s.wire92;
    this.s.wire111 ^= this.s.wire103;
    this.s.wire13 ^= this.s.wire103;
    // (wire16 AND NOT wire32) XOR wire32 equals wire16 OR wire32, so wire92 ends as the bits of
    // wire8 where both wire16 and wire32 are 0.
    this.s.wire92 = (this.s.wire16 & (this.s.wire32 ^ 0xFFFFFFFF));
    this.s.wire92 ^= this.s.wire32;
    this.s.wire92 = (this.s.wire8 & (this.s.wire92 ^ 0xFFFFFFFF));
    this.s.wire86 = (this.s.wire16 & this.s.wire32);
    this.s.wire166 = (this.s.wire40 & this.s.wire32);
    this.s.wire166 = (this.s.wire135 & this.s.wire166);
    this.s.wire167 = (this.s.wire32 ^ this.s.wire40);
    // Wire32 XOR wire40 is used directly in wire64, wire106 and wire109, and through wire135 AND
    // NOT it in wire168, wire106 and wire109.
    this.s.wire168 = (this.s.wire135 & (this.s.wire167 ^ 0xFFFFFFFF));
    this.s.wire64 ^= this.s.wire167;
    this.s.wire64 ^= this.s.wire149;
    this.s.wire106 ^= this.s.wire167;
    this.s.wire80 ^= this.s.wire106;
    this.s.wire106 = (this.s.wire135 & (this.s.wire167 ^ 0xFFFFFFFF));
    this.s.wire106 ^= this.s.wire109;
    this.s.wire106 = (this.s.wire149 & this.s.wire106);
    this.s.wire109 = (this.s.wire135 & (this.s.wire167 ^ 0xFFFFFFFF));
    this.s.wire109 ^= this.s.wire167;
    this.s.wire78 ^= this.s.wire109;
    // Wire109 = wire40 AND NOT wire32 completes wire168, wire106 and wire27, and through wire27
    // also wire150, wire1 and wire93.
    this.s.wire109 = (this.s.wire40 & (this.s.wire32 ^ 0xFFFFFFFF));
    this.s.wire168 ^= this.s.wire109;
    this.s.wire106 ^= this.s.wire168;
    this.s.wire27 ^= this.s.wire109;
    this.s.wire150 ^= this.s.wire27;
    this.s.wire1 ^= this.s.wire27;
    this.s.wire93 ^= this.s.wire27;
    this.s.wire27 = (this.s.wire135 & (this.s.wire32 ^ 0xFFFFFFFF));
    this.s.wire27 = (this.s.wire149 & (this.s.wire27 ^ 0xFFFFFFFF));
    this.s.wire27 ^= this.s.wire166;
    this.s.wire166 = (this.s.wire8 & (this.s.wire32 ^ 0xFFFFFFFF));
    // Wire109 and wire60 now hold words from wire6, wire52 and wire83, unrelated to their earlier
    // uses; the result is folded into wire98 and then wire3.
    this.s.wire109 = (this.s.wire60 & (this.s.wire6 ^ 0xFFFFFFFF));
    this.s.wire109 = (this.s.wire52 & (this.s.wire109 ^ 0xFFFFFFFF));
    this.s.wire60 = (this.s.wire6 & this.s.wire60);
    this.s.wire60 ^= this.s.wire83;
    this.s.wire109 ^= this.s.wire60;
    this.s.wire98 ^= this.s.wire109;
    this.s.wire3 ^= this.s.wire98;
    // Wire147 keeps its prior bits where wire3 is 0 and XORs wire35. This read must come before
    // wire35 is overwritten a few steps later.
    this.s.wire147 = (this.s.wire147 & (this.s.wire3 ^ 0xFFFFFFFF));
    this.s.wire147 ^= this.s.wire35;
    this.s.wire147 = (this.s.wire154 & (this.s.wire147 ^ 0xFFFFFFFF));
    this.s.wire35 = (this.s.wire142 & (this.s.wire3 ^ 0xFFFFFFFF));
    this.s.wire35 ^= this.s.wire19;
    this.s.wire35 &= this.s.wire154;
    // Wire98 = wire49 AND wire3 AND NOT wire96. Wire60 also requires wire134, and wire109 is the
    // same triple AND without the wire96 mask.
    this.s.wire98 = (this.s.wire49 & this.s.wire3);
    this.s.wire98 = (this.s.wire98 & (this.s.wire96 ^ 0xFFFFFFFF));
    this.s.wire109 = (this.s.wire134 & this.s.wire3);
    this.s.wire60 = (this.s.wire49 & this.s.wire109);
    this.s.wire60 = (this.s.wire60 & (this.s.wire96 ^ 0xFFFFFFFF));
    this.s.wire109 = (this.s.wire49 & this.s.wire109);
    this.s.wire136 = (this.s.wire3 | this.s.wire136);
    this.s.wire136 ^= this.s.wire123;
    this.s.wire17 = (this.s.wire3 | this.s.wire17);
    this.s.wire17 ^= this.s.wire133;
    this.s.wire82 = (this.s.wire82 & (this.s.wire3 ^ 0xFFFFFFFF));
    this.s.wire82 ^= this.s.wire68;
    this.s.wire82 = (this.s.wire154 & (this.s.wire82 ^ 0xFFFFFFFF));
    this.s.wire82 ^= this.s.wire136;
    // Wire136 is reused as wire134 AND NOT wire3. Wire68 and wire133 get the same AND with wire49
    // because they are later changed in different ways.
    this.s.wire136 = (this.s.wire134 & (this.s.wire3 ^ 0xFFFFFFFF));
    this.s.wire68 = (this.s.wire49 & this.s.wire136);
    this.s.wire133 = (this.s.wire49 & this.s.wire136);
    this.s.wire109 ^= this.s.wire136;
    this.s.wire109 = (this.s.wire109 & (this.s.wire96 ^ 0xFFFFFFFF));
    // wire3 OR (wire134 AND NOT wire3) equals wire3 OR wire134, and wire123 and wire136 both take
    // it ANDed with wire49.
    this.s.wire136 = (this.s.wire3 | this.s.wire136);
    this.s.wire123 = (this.s.wire49 & this.s.wire136);
    this.s.wire136 = (this.s.wire49 & this.s.wire136);
    this.s.wire136 ^= this.s.wire3;
    this.s.wire98 ^= this.s.wire136;
    // Wire136 is reused as wire3 AND NOT wire134; wire68, wire83, wire6, wire52 and wire167 all
    // derive from it before the name changes again.
    this.s.wire136 = (this.s.wire3 & (this.s.wire134 ^ 0xFFFFFFFF));
    this.s.wire68 ^= this.s.wire136;
    this.s.wire68 = (this.s.wire96 & this.s.wire68);
    this.s.wire68 ^= this.s.wire3;
    this.s.wire68 = (this.s.wire41 & this.s.wire68);
    this.s.wire83 = (this.s.wire49 & (this.s.wire136 ^ 0xFFFFFFFF));
    this.s.wire6 = (this.s.wire136 & (this.s.wire96 ^ 0xFFFFFFFF));
    // wire3 AND NOT (wire3 AND NOT wire134) reduces to wire3 AND wire134.
    this.s.wire52 = (this.s.wire3 & (this.s.wire136 ^ 0xFFFFFFFF));
    this.s.wire168 = (this.s.wire49 & (this.s.wire52 ^ 0xFFFFFFFF));
    this.s.wire167 = (this.s.wire49 & (this.s.wire136 ^ 0xFFFFFFFF));
    this.s.wire167 ^= this.s.wire136;
    // (wire96 AND NOT wire167) XOR wire167 equals wire96 OR wire167, which is then restricted to
    // wire41.
    this.s.wire169 = (this.s.wire96 & (this.s.wire167 ^ 0xFFFFFFFF));
    this.s.wire169 ^= this.s.wire167;
    this.s.wire169 = (this.s.wire41 & this.s.wire169);
    this.s.wire6 ^= this.s.wire167;
    this.s.wire65 ^= this.s.wire136;
    this.s.wire65 = (this.s.wire41 & (this.s.wire65 ^ 0xFFFFFFFF));
    this.s.wire65 ^= this.s.wire6;
    this.s.wire65 = (this.s.wire57 & (this.s.wire65 ^ 0xFFFFFFFF));
    // Wire6 is reused as wire134 OR wire3; wire136 takes its OR with wire96 before wire6 is
    // narrowed by NOT wire49 and XORed with wire134.
    this.s.wire6 = (this.s.wire134 | this.s.wire3);
    this.s.wire136 = (this.s.wire6 | this.s.wire96);
    this.s.wire6 = (this.s.wire49 & (this.s.wire6 ^ 0xFFFFFFFF));
    this.s.wire6 ^= this.s.wire134;
    this.s.wire167 = (this.s.wire6 & (this.s.wire96 ^ 0xFFFFFFFF));
    this.s.wire167 ^= this.s.wire134;
    this.s.wire167 = (this.s.wire41 & (this.s.wire167 ^ 0xFFFFFFFF));
    this.s.wire170 = (this.s.wire49 & this.s.wire3);
    this.s.wire170 ^= this.s.wire52;
    // Wire52 must take wire170 XOR wire96 before wire170 is ORed with wire96, because the XOR
    // needs the value without that OR.
    this.s.wire52 = (this.s.wire170 ^ this.s.wire96);
    this.s.wire170 |= this.s.wire96;
    this.s.wire171 = (this.s.wire49 & this.s.wire3);
    this.s.wire171 ^= this.s.wire134;
    this.s.wire136 ^= this.s.wire171;
    this.s.wire136 = (this.s.wire41 & (this.s.wire136 ^ 0xFFFFFFFF));
    // Wire59 keeps its prior bits where wire3 is 0 and must XOR wire145 before that name is
    // overwritten.
    this.s.wire59 = (this.s.wire59 & (this.s.wire3 ^ 0xFFFFFFFF));
    this.s.wire59 ^= this.s.wire145;
    // Wire145 keeps wire134 XOR wire3 as it stands here; the later XOR into wire49 still sees this
    // value, even though wire134 changes in between.
    this.s.wire145 = (this.s.wire134 ^ this.s.wire3);
    this.s.wire171 = (this.s.wire49 & (this.s.wire145 ^ 0xFFFFFFFF));
    this.s.wire171 = (this.s.wire96 & this.s.wire171);
    this.s.wire171 ^= this.s.wire3;
    this.s.wire171 = (this.s.wire41 & (this.s.wire171 ^ 0xFFFFFFFF));
    this.s.wire171 ^= this.s.wire52;
    // Wire52 is reused: the new value passes through wire41, wire60 and wire57, later absorbs
    // wire167, and goes into wire105.
    this.s.wire52 = (this.s.wire145 & (this.s.wire96 ^ 0xFFFFFFFF));
    this.s.wire52 ^= this.s.wire6;
    this.s.wire52 = (this.s.wire41 & this.s.wire52);
    this.s.wire52 ^= this.s.wire60;
    this.s.wire52 = (this.s.wire57 & (this.s.wire52 ^ 0xFFFFFFFF));
    // XOR chain: wire68 accumulates wire145 through wire168 and wire170, while wire83 carries
    // wire145 into wire136.
    this.s.wire168 ^= this.s.wire145;
    this.s.wire170 ^= this.s.wire168;
    this.s.wire68 ^= this.s.wire170;
    this.s.wire83 ^= this.s.wire145;
    this.s.wire136 ^= this.s.wire83;
    // Wire136 is masked by wire57, XORs wire171 and updates wire36; the new wire36 masks or
    // extends most words derived from wire122.
    this.s.wire136 &= this.s.wire57;
    this.s.wire136 ^= this.s.wire171;
    this.s.wire36 ^= this.s.wire136;
    // Wire114, wire95, wire128, wire100, wire81, wire146, wire119 and wire139 are each ORed in
    // place with the new wire36 at some point below.
    this.s.wire114 |= this.s.wire36;
    this.s.wire114 ^= this.s.wire120;
    this.s.wire114 = (this.s.wire132 & this.s.wire114);
    this.s.wire95 |= this.s.wire36;
    this.s.wire95 ^= this.s.wire88;
    this.s.wire88 = (this.s.wire36 | this.s.wire157);
    this.s.wire88 ^= this.s.wire25;
    this.s.wire88 = (this.s.wire132 & (this.s.wire88 ^ 0xFFFFFFFF));
    this.s.wire128 |= this.s.wire36;
    this.s.wire128 ^= this.s.wire81;
    this.s.wire100 |= this.s.wire36;
    this.s.wire100 ^= this.s.wire120;
    this.s.wire100 = (this.s.wire132 & (this.s.wire100 ^ 0xFFFFFFFF));
    this.s.wire100 ^= this.s.wire128;
    // Wire128 is reused as (wire139 AND NOT wire36) XOR wire74, which completes wire88.
    this.s.wire128 = (this.s.wire139 & (this.s.wire36 ^ 0xFFFFFFFF));
    this.s.wire128 ^= this.s.wire74;
    this.s.wire88 ^= this.s.wire128;
    // Wire127 keeps its prior bits where wire36 is 0, XORs wire18 and ORs wire122; the wire97 term
    // is added later.
    this.s.wire127 = (this.s.wire127 & (this.s.wire36 ^ 0xFFFFFFFF));
    this.s.wire127 ^= this.s.wire18;
    this.s.wire127 |= this.s.wire122;
    this.s.wire128 = (this.s.wire36 | this.s.wire18);
    this.s.wire128 ^= this.s.wire20;
    this.s.wire128 &= this.s.wire122;
    this.s.wire81 |= this.s.wire36;
    this.s.wire81 ^= this.s.wire87;
    this.s.wire81 = (this.s.wire132 & this.s.wire81);
    this.s.wire87 = (this.s.wire113 & (this.s.wire36 ^ 0xFFFFFFFF));
    this.s.wire87 ^= this.s.wire18;
    this.s.wire146 |= this.s.wire36;
    this.s.wire146 ^= this.s.wire157;
    this.s.wire119 |= this.s.wire36;
    this.s.wire119 ^= this.s.wire20;
    // Wire11 still holds wire122 AND wire18; it XORs wire119, then keeps only bits where wire12 is
    // 0.
    this.s.wire11 ^= this.s.wire119;
    this.s.wire11 = (this.s.wire12 & (this.s.wire11 ^ 0xFFFFFFFF));
    this.s.wire157 = (this.s.wire36 | this.s.wire140);
    this.s.wire157 ^= this.s.wire155;
    this.s.wire72 ^= this.s.wire157;
    this.s.wire72 = (this.s.wire12 & (this.s.wire72 ^ 0xFFFFFFFF));
    this.s.wire28 ^= this.s.wire157;
    // ((wire97 XOR wire36) inverted under wire132) XOR wire97 needs wire97 from the wire56 group,
    // so it must run before wire97 is reused.
    this.s.wire157 = (this.s.wire97 ^ this.s.wire36);
    this.s.wire157 = (this.s.wire132 & (this.s.wire157 ^ 0xFFFFFFFF));
    this.s.wire157 ^= this.s.wire97;
    this.s.wire97 = (this.s.wire36 | this.s.wire18);
    this.s.wire97 ^= this.s.wire4;
    this.s.wire155 = (this.s.wire97 & (this.s.wire122 ^ 0xFFFFFFFF));
    this.s.wire155 ^= this.s.wire4;
    this.s.wire155 = (this.s.wire12 & this.s.wire155);
    this.s.wire127 ^= this.s.wire97;
    this.s.wire72 ^= this.s.wire127;
    // Wire127 must take wire72 AND wire124 before wire72 is ORed with wire124; both halves of that
    // pair later receive the same wire155 term.
    this.s.wire127 = (this.s.wire72 & this.s.wire124);
    this.s.wire72 |= this.s.wire124;
    this.s.wire94 &= this.s.wire36;
    this.s.wire94 = (this.s.wire132 & (this.s.wire94 ^ 0xFFFFFFFF));
    this.s.wire94 ^= this.s.wire95;
    // Wire113 keeps its prior bits where wire36 is 0, mixes in wire140, wire122 and wire87, and
    // reaches wire11 before it is reused.
    this.s.wire113 = (this.s.wire113 & (this.s.wire36 ^ 0xFFFFFFFF));
    this.s.wire113 ^= this.s.wire140;
    this.s.wire113 |= this.s.wire122;
    this.s.wire113 ^= this.s.wire87;
    this.s.wire11 ^= this.s.wire113;
    // This is the same AND/OR split as with wire72: wire113 takes the OR with wire124 and wire11
    // the AND, and both later XOR wire128.
    this.s.wire113 = (this.s.wire11 | this.s.wire124);
    this.s.wire11 &= this.s.wire124;
    // (wire36 OR wire18) XOR wire18 equals wire36 AND NOT wire18; with wire36 = 1 and wire18 = 1
    // the result is 0.
    this.s.wire87 = (this.s.wire36 | this.s.wire18);
    this.s.wire87 ^= this.s.wire18;
    this.s.wire18 = (this.s.wire87 | this.s.wire122);
    this.s.wire18 ^= this.s.wire119;
    this.s.wire155 ^= this.s.wire18;
    this.s.wire127 ^= this.s.wire155;
    // Wire53 and wire63 absorb the two halves of the wire124 split; wire63 must change here
    // because wire110 ORs it in later.
    this.s.wire53 ^= this.s.wire127;
    this.s.wire72 ^= this.s.wire155;
    this.s.wire63 ^= this.s.wire72;
    this.s.wire128 ^= this.s.wire87;
    this.s.wire128 = (this.s.wire12 & (this.s.wire128 ^ 0xFFFFFFFF));
    this.s.wire128 ^= this.s.wire28;
    this.s.wire113 ^= this.s.wire128;
    this.s.wire75 ^= this.s.wire113;
    this.s.wire11 ^= this.s.wire128;
    this.s.wire11 ^= this.s.wire49;
    // The old wire66, wire122 AND wire108, is masked by wire36 and passed through wire139 into
    // wire114.
    this.s.wire66 = (this.s.wire36 & (this.s.wire66 ^ 0xFFFFFFFF));
    this.s.wire66 ^= this.s.wire139;
    this.s.wire114 ^= this.s.wire66;
    // Wire117, wire139 and wire148 are finished against wire36 and wire132; wire117 still waits
    // for wire44.
    this.s.wire117 &= (this.s.wire36 ^ 0xFFFFFFFF);
    this.s.wire117 ^= this.s.wire118;
    this.s.wire117 = (this.s.wire132 & (this.s.wire117 ^ 0xFFFFFFFF));
    this.s.wire139 |= this.s.wire36;
    this.s.wire139 ^= this.s.wire56;
    this.s.wire81 ^= this.s.wire139;
    this.s.wire148 &= (this.s.wire36 ^ 0xFFFFFFFF);
    this.s.wire148 = (this.s.wire132 & (this.s.wire148 ^ 0xFFFFFFFF));
    this.s.wire148 ^= this.s.wire146;
    // XOR cascade through wire123, wire109, wire167 and wire52 into wire105 and then wire71.
    // Wire105 feeds the next group with wire10, wire34, wire2 and wire26.
    this.s.wire123 ^= this.s.wire145;
    this.s.wire109 ^= this.s.wire123;
    this.s.wire167 ^= this.s.wire109;
    this.s.wire52 ^= this.s.wire167;
    this.s.wire105 ^= this.s.wire52;
    this.s.wire71 ^= this.s.wire105;
    this.s.wire71 &= (this.s.wire2 ^ 0xFFFFFFFF);
    // (wire10 AND NOT wire105) XOR wire105 equals wire10 OR wire105, kept only where wire26 is 1.
    this.s.wire52 = (this.s.wire10 & (this.s.wire105 ^ 0xFFFFFFFF));
    this.s.wire52 ^= this.s.wire105;
    this.s.wire52 = (this.s.wire26 & this.s.wire52);
    this.s.wire167 = (this.s.wire10 & (this.s.wire105 ^ 0xFFFFFFFF));
    // Wire34 XOR wire105 is used once for wire123 and otherwise held until the XOR into wire155 at
    // the end of this group.
    this.s.wire109 = (this.s.wire34 ^ this.s.wire105);
    this.s.wire123 = (this.s.wire10 & (this.s.wire109 ^ 0xFFFFFFFF));
    this.s.wire146 = (this.s.wire10 & this.s.wire105);
    this.s.wire139 = (this.s.wire26 & (this.s.wire105 ^ 0xFFFFFFFF));
    // Wire34 OR wire105 seeds wire71, wire66, wire128, wire113, wire123 and wire28, and is then
    // narrowed to wire34 AND NOT wire105.
    this.s.wire118 = (this.s.wire34 | this.s.wire105);
    this.s.wire71 ^= this.s.wire118;
    this.s.wire71 = (this.s.wire26 & this.s.wire71);
    this.s.wire66 = (this.s.wire118 & (this.s.wire2 ^ 0xFFFFFFFF));
    this.s.wire128 = (this.s.wire118 ^ this.s.wire10);
    this.s.wire113 = (this.s.wire10 & this.s.wire118);
    this.s.wire123 ^= this.s.wire118;
    this.s.wire123 = (this.s.wire2 & (this.s.wire123 ^ 0xFFFFFFFF));
    this.s.wire28 = (this.s.wire10 & this.s.wire118);
    this.s.wire28 ^= this.s.wire105;
    this.s.wire28 |= this.s.wire2;
    this.s.wire28 ^= this.s.wire128;
    this.s.wire128 = (this.s.wire10 & (this.s.wire118 ^ 0xFFFFFFFF));
    this.s.wire128 &= (this.s.wire2 ^ 0xFFFFFFFF);
    this.s.wire118 &= (this.s.wire105 ^ 0xFFFFFFFF);
    this.s.wire167 ^= this.s.wire118;
    this.s.wire87 = (this.s.wire2 | this.s.wire167);
    this.s.wire43 ^= this.s.wire167;
    this.s.wire43 = (this.s.wire26 & this.s.wire43);
    // Wire105 AND wire34 is XORed into wire158, wire113, wire70, wire123 and wire146 before it
    // absorbs wire10 for the remaining gates.
    this.s.wire167 = (this.s.wire105 & this.s.wire34);
    this.s.wire158 ^= this.s.wire167;
    this.s.wire158 &= (this.s.wire2 ^ 0xFFFFFFFF);
    this.s.wire158 ^= this.s.wire118;
    this.s.wire113 ^= this.s.wire167;
    this.s.wire118 = (this.s.wire2 | this.s.wire113);
    this.s.wire70 ^= this.s.wire167;
    // Wire72 and wire158 both equal wire70 AND NOT wire2 here; only wire158 then XORs wire167.
    this.s.wire72 = (this.s.wire70 & (this.s.wire2 ^ 0xFFFFFFFF));
    this.s.wire155 = (this.s.wire2 | this.s.wire70);
    this.s.wire155 = (this.s.wire26 & (this.s.wire155 ^ 0xFFFFFFFF));
    this.s.wire155 ^= this.s.wire158;
    this.s.wire155 = (this.s.wire135 & (this.s.wire155 ^ 0xFFFFFFFF));
    this.s.wire158 = (this.s.wire70 & (this.s.wire2 ^ 0xFFFFFFFF));
    this.s.wire158 ^= this.s.wire167;
    // Wire70 is narrowed in place, combined with wire113, wire26, wire123 and wire135, and finally
    // reaches wire39 through wire139.
    this.s.wire70 &= (this.s.wire2 ^ 0xFFFFFFFF);
    this.s.wire70 ^= this.s.wire113;
    this.s.wire70 = (this.s.wire26 & this.s.wire70);
    this.s.wire70 ^= this.s.wire123;
    this.s.wire70 = (this.s.wire135 & (this.s.wire70 ^ 0xFFFFFFFF));
    this.s.wire123 = (this.s.wire10 & this.s.wire167);
    this.s.wire123 ^= this.s.wire167;
    this.s.wire146 ^= this.s.wire167;
    this.s.wire87 ^= this.s.wire146;
    this.s.wire139 ^= this.s.wire87;
    this.s.wire70 ^= this.s.wire139;
    this.s.wire39 ^= this.s.wire70;
    this.s.wire167 ^= this.s.wire10;
    this.s.wire72 ^= this.s.wire167;
    this.s.wire72 = (this.s.wire26 & (this.s.wire72 ^ 0xFFFFFFFF));
    this.s.wire72 ^= this.s.wire28;
    // Wire28 can be reused because its previous value was just folded into wire72; the new value
    // ends in wire134.
    this.s.wire28 = (this.s.wire167 & (this.s.wire2 ^ 0xFFFFFFFF));
    this.s.wire28 ^= this.s.wire123;
    this.s.wire28 = (this.s.wire26 & this.s.wire28);
    this.s.wire28 ^= this.s.wire158;
    this.s.wire28 = (this.s.wire135 & (this.s.wire28 ^ 0xFFFFFFFF));
    this.s.wire28 ^= this.s.wire72;
    // From here on, gates that read wire134 see the updated word.
    this.s.wire134 ^= this.s.wire28;
    this.s.wire66 ^= this.s.wire167;
    this.s.wire71 ^= this.s.wire66;
    this.s.wire155 ^= this.s.wire71;
    // Wire45 absorbs the wire155 chain; wire155 is then reused as wire105 AND NOT wire34.
    this.s.wire45 ^= this.s.wire155;
    this.s.wire155 = (this.s.wire105 & (this.s.wire34 ^ 0xFFFFFFFF));
    this.s.wire71 = (this.s.wire10 & this.s.wire155);
    this.s.wire71 ^= this.s.wire34;
    this.s.wire128 ^= this.s.wire71;
    this.s.wire43 ^= this.s.wire128;
    this.s.wire43 = (this.s.wire135 & this.s.wire43);
    // Wire155 is narrowed by wire10 only after wire71 has read it; it then passes through wire109,
    // wire118, wire52 and wire43 into wire33.
    this.s.wire155 = (this.s.wire10 & this.s.wire155);
    this.s.wire155 ^= this.s.wire109;
    this.s.wire118 ^= this.s.wire155;
    this.s.wire52 ^= this.s.wire118;
    this.s.wire43 ^= this.s.wire52;
    this.s.wire33 ^= this.s.wire43;
    // Wire49 adds wire145 and the current wire96 and flows through wire169 and wire65 into wire14.
    this.s.wire49 ^= this.s.wire145;
    this.s.wire49 ^= this.s.wire96;
    this.s.wire169 ^= this.s.wire49;
    this.s.wire65 ^= this.s.wire169;
    this.s.wire14 ^= this.s.wire65;
    // Wire107 keeps its prior bits where the new wire14 is 0 and XORs wire56; it reaches wire112
    // only after wire38 is known.
    this.s.wire107 = (this.s.wire107 & (this.s.wire14 ^ 0xFFFFFFFF));
    this.s.wire107 ^= this.s.wire56;
    // Wire65 is reused from wire3 and wire79 and ends in wire42 after the NOT wire129 mask and the
    // XOR with wire138.
    this.s.wire65 = (this.s.wire3 | this.s.wire79);
    this.s.wire65 ^= this.s.wire130;
    this.s.wire65 = (this.s.wire154 & (this.s.wire65 ^ 0xFFFFFFFF));
    this.s.wire65 ^= this.s.wire17;
    this.s.wire65 &= (this.s.wire129 ^ 0xFFFFFFFF);
    // Wire79 is reduced to wire3 AND NOT its prior value only after wire65 has read that prior
    // value.
    this.s.wire79 = (this.s.wire3 & (this.s.wire79 ^ 0xFFFFFFFF));
    this.s.wire160 = (this.s.wire160 & (this.s.wire3 ^ 0xFFFFFFFF));
    this.s.wire160 = (this.s.wire154 & (this.s.wire160 ^ 0xFFFFFFFF));
    this.s.wire160 ^= this.s.wire59;
    this.s.wire59 = (this.s.wire3 & (this.s.wire156 ^ 0xFFFFFFFF));
    this.s.wire59 ^= this.s.wire142;
    this.s.wire59 = (this.s.wire154 & (this.s.wire59 ^ 0xFFFFFFFF));
    this.s.wire165 = (this.s.wire165 & (this.s.wire3 ^ 0xFFFFFFFF));
    this.s.wire147 ^= this.s.wire165;
    this.s.wire147 |= this.s.wire129;
    this.s.wire110 = (this.s.wire3 | this.s.wire110);
    this.s.wire110 ^= this.s.wire91;
    this.s.wire138 ^= this.s.wire110;
    this.s.wire65 ^= this.s.wire138;
    this.s.wire42 ^= this.s.wire65;
    // Wire126 and wire153 are narrowed by NOT wire42 and wire48 is ORed with it, so all three need
    // the new wire42; wire126 ends in wire7.
    this.s.wire126 &= (this.s.wire42 ^ 0xFFFFFFFF);
    this.s.wire126 ^= this.s.wire137;
    this.s.wire126 |= this.s.wire124;
    this.s.wire153 = (this.s.wire153 & (this.s.wire42 ^ 0xFFFFFFFF));
    this.s.wire153 ^= this.s.wire141;
    this.s.wire48 = (this.s.wire42 | this.s.wire48);
    this.s.wire48 ^= this.s.wire73;
    this.s.wire126 ^= this.s.wire48;
    this.s.wire7 ^= this.s.wire126;
    this.s.wire126 = (this.s.wire7 | this.s.wire39);
    // From the new wire7 and wire39, (wire7 OR wire39) AND NOT wire39 equals wire73, and wire39
    // AND NOT (wire7 AND wire39) makes wire137 equal wire65.
    this.s.wire48 = (this.s.wire126 & (this.s.wire39 ^ 0xFFFFFFFF));
    this.s.wire73 = (this.s.wire7 & (this.s.wire39 ^ 0xFFFFFFFF));
    this.s.wire141 = (this.s.wire7 & this.s.wire39);
    this.s.wire137 = (this.s.wire39 & (this.s.wire141 ^ 0xFFFFFFFF));
    this.s.wire65 = (this.s.wire39 & (this.s.wire7 ^ 0xFFFFFFFF));
    this.s.wire138 = (this.s.wire7 ^ this.s.wire39);
    // (wire42 OR wire76) XOR wire76 equals wire42 AND NOT wire76; after the OR with wire124 and
    // the XOR with wire153 it goes into wire21.
    this.s.wire110 = (this.s.wire42 | this.s.wire76);
    this.s.wire110 ^= this.s.wire76;
    this.s.wire110 |= this.s.wire124;
    this.s.wire110 ^= this.s.wire153;
    this.s.wire21 ^= this.s.wire110;
    this.s.wire116 &= (this.s.wire42 ^ 0xFFFFFFFF);
    this.s.wire116 ^= this.s.wire58;
    this.s.wire116 |= this.s.wire124;
    // Wire161 is built from wire42, wire163, wire124, wire77 and wire57, then paired with wire11
    // and wire134.
    this.s.wire77 = (this.s.wire42 | this.s.wire77);
    this.s.wire77 ^= this.s.wire112;
    this.s.wire161 = (this.s.wire42 | this.s.wire161);
    this.s.wire161 ^= this.s.wire163;
    this.s.wire161 = (this.s.wire161 & (this.s.wire124 ^ 0xFFFFFFFF));
    this.s.wire161 ^= this.s.wire77;
    this.s.wire161 ^= this.s.wire57;
    this.s.wire77 = (this.s.wire161 & this.s.wire11);
    this.s.wire163 = (this.s.wire11 ^ this.s.wire161);
    this.s.wire163 = (this.s.wire134 & (this.s.wire163 ^ 0xFFFFFFFF));
    this.s.wire69 = (this.s.wire69 & (this.s.wire42 ^ 0xFFFFFFFF));
    this.s.wire69 ^= this.s.wire104;
    this.s.wire116 ^= this.s.wire69;
    this.s.wire47 ^= this.s.wire116;
    // Wire116 and wire69 start equal as wire47 AND NOT wire39; XORing wire39 turns wire69 into
    // wire47 OR wire39.
    this.s.wire116 = (this.s.wire47 & (this.s.wire39 ^ 0xFFFFFFFF));
    this.s.wire69 = (this.s.wire47 & (this.s.wire39 ^ 0xFFFFFFFF));
    this.s.wire69 ^= this.s.wire39;
    this.s.wire104 = (this.s.wire47 & this.s.wire39);
    // Wire159 ORs in wire3 and XORs wire156; wire35 and wire147 then chain into wire38, which
    // drives the group with wire30, wire46, wire54, wire56, wire132 and wire14.
    this.s.wire159 = (this.s.wire3 | this.s.wire159);
    this.s.wire159 ^= this.s.wire156;
    this.s.wire35 ^= this.s.wire159;
    this.s.wire147 ^= this.s.wire35;
    this.s.wire38 ^= this.s.wire147;
    this.s.wire147 = (this.s.wire30 & (this.s.wire38 ^ 0xFFFFFFFF));
    this.s.wire147 |= this.s.wire54;
    this.s.wire35 = (this.s.wire30 & this.s.wire38);
    this.s.wire131 ^= this.s.wire38;
    this.s.wire131 &= this.s.wire54;
    this.s.wire159 = (this.s.wire38 ^ this.s.wire132);
    this.s.wire159 ^= this.s.wire14;
    // Wire112 must take wire132 AND NOT (wire56 XOR wire38) before wire132 is XORed into wire156.
    this.s.wire156 = (this.s.wire56 ^ this.s.wire38);
    this.s.wire112 = (this.s.wire132 & (this.s.wire156 ^ 0xFFFFFFFF));
    this.s.wire156 ^= this.s.wire132;
    this.s.wire58 = (this.s.wire132 & (this.s.wire38 ^ 0xFFFFFFFF));
    this.s.wire58 ^= this.s.wire38;
    this.s.wire110 = (this.s.wire14 & this.s.wire38);
    // Wire76 and wire165 both start as wire30 AND NOT (wire46 OR wire38); wire165 later XORs
    // wire43 and wire17, while wire76 goes into wire66.
    this.s.wire153 = (this.s.wire46 | this.s.wire38);
    this.s.wire76 = (this.s.wire30 & (this.s.wire153 ^ 0xFFFFFFFF));
    this.s.wire165 = (this.s.wire30 & (this.s.wire153 ^ 0xFFFFFFFF));
    this.s.wire142 = (this.s.wire132 & (this.s.wire38 ^ 0xFFFFFFFF));
    this.s.wire17 = (this.s.wire56 & (this.s.wire38 ^ 0xFFFFFFFF));
    // Wire130, wire169 and wire49 all derive from wire56 AND NOT wire38 before wire17 is ORed with
    // wire38, which makes it wire56 OR wire38.
    this.s.wire130 = (this.s.wire132 & this.s.wire17);
    this.s.wire130 |= this.s.wire14;
    this.s.wire169 = (this.s.wire132 & (this.s.wire17 ^ 0xFFFFFFFF));
    this.s.wire49 = (this.s.wire132 & this.s.wire17);
    this.s.wire49 ^= this.s.wire17;
    this.s.wire49 &= this.s.wire14;
    this.s.wire49 |= this.s.wire30;
    this.s.wire17 |= this.s.wire38;
    this.s.wire145 = (this.s.wire17 ^ this.s.wire132);
    this.s.wire145 &= this.s.wire14;
    this.s.wire112 ^= this.s.wire17;
    this.s.wire17 = (this.s.wire30 & this.s.wire38);
    this.s.wire17 ^= this.s.wire153;
    this.s.wire43 = (this.s.wire46 & this.s.wire38);
    this.s.wire43 = (this.s.wire30 & this.s.wire43);
    this.s.wire43 ^= this.s.wire38;
    // Wire155 must read wire118 before wire118 is ORed with wire54.
    this.s.wire52 = (this.s.wire46 ^ this.s.wire38);
    this.s.wire118 = (this.s.wire30 & this.s.wire52);
    this.s.wire118 ^= this.s.wire38;
    this.s.wire155 = (this.s.wire54 & (this.s.wire118 ^ 0xFFFFFFFF));
    this.s.wire118 |= this.s.wire54;
    // Wire128 and wire109 both equal wire30 AND NOT wire52 AND NOT wire54; wire109 then XORs
    // wire43, while wire128 waits for wire66.
    this.s.wire109 = (this.s.wire30 & (this.s.wire52 ^ 0xFFFFFFFF));
    this.s.wire128 = (this.s.wire109 & (this.s.wire54 ^ 0xFFFFFFFF));
    this.s.wire109 = (this.s.wire109 & (this.s.wire54 ^ 0xFFFFFFFF));
    this.s.wire109 ^= this.s.wire43;
    // Wire43 is reused as wire46 AND NOT wire38, so wire38 OR it equals wire38 OR wire46.
    this.s.wire43 = (this.s.wire46 & (this.s.wire38 ^ 0xFFFFFFFF));
    this.s.wire71 = (this.s.wire38 | this.s.wire43);
    this.s.wire66 = (this.s.wire30 & this.s.wire71);
    this.s.wire101 ^= this.s.wire71;
    this.s.wire71 = (this.s.wire30 & (this.s.wire43 ^ 0xFFFFFFFF));
    this.s.wire71 ^= this.s.wire52;
    this.s.wire67 ^= this.s.wire43;
    // Wire52 must read wire67 before wire67 XORs wire54.
    this.s.wire52 = (this.s.wire67 & (this.s.wire54 ^ 0xFFFFFFFF));
    this.s.wire52 ^= this.s.wire71;
    this.s.wire67 ^= this.s.wire54;
    this.s.wire165 ^= this.s.wire43;
    // Wire71 must read wire165 before wire165 is narrowed by NOT wire54.
    this.s.wire71 = (this.s.wire165 & (this.s.wire54 ^ 0xFFFFFFFF));
    this.s.wire71 ^= this.s.wire17;
    this.s.wire165 &= (this.s.wire54 ^ 0xFFFFFFFF);
    // Wire17 and wire43 start equal as wire30 AND NOT wire43; wire43 then takes wire153, wire54
    // and wire101, and wire17 later takes wire153.
    this.s.wire17 = (this.s.wire30 & (this.s.wire43 ^ 0xFFFFFFFF));
    this.s.wire43 = (this.s.wire30 & (this.s.wire43 ^ 0xFFFFFFFF));
    this.s.wire43 ^= this.s.wire153;
    this.s.wire43 = (this.s.wire54 | this.s.wire43);
    this.s.wire43 ^= this.s.wire101;
    this.s.wire153 = (this.s.wire38 & (this.s.wire46 ^ 0xFFFFFFFF));
    // wire38 AND NOT (wire38 AND NOT wire46) equals wire38 AND wire46, the term added to wire162,
    // wire118 and wire35.
    this.s.wire167 = (this.s.wire38 & (this.s.wire153 ^ 0xFFFFFFFF));
    this.s.wire162 ^= this.s.wire167;
    this.s.wire152 ^= this.s.wire162;
    this.s.wire147 ^= this.s.wire162;
    this.s.wire118 ^= this.s.wire167;
    this.s.wire35 ^= this.s.wire167;
    // Wire155 must take wire35 before wire35 is ORed with wire54.
    this.s.wire155 ^= this.s.wire35;
    this.s.wire35 |= this.s.wire54;
    this.s.wire66 ^= this.s.wire153;
    this.s.wire128 ^= this.s.wire66;
    this.s.wire66 = (this.s.wire30 & this.s.wire153);
    this.s.wire66 = (this.s.wire66 & (this.s.wire54 ^ 0xFFFFFFFF));
    this.s.wire66 ^= this.s.wire76;
    this.s.wire17 ^= this.s.wire153;
    this.s.wire165 ^= this.s.wire17;
    this.s.wire131 ^= this.s.wire17;
    // (wire30 AND NOT wire38) XOR wire38 equals wire30 OR wire38; its inverse under wire54 XORs
    // wire101 before wire101 is reused.
    this.s.wire17 = (this.s.wire30 & (this.s.wire38 ^ 0xFFFFFFFF));
    this.s.wire17 ^= this.s.wire38;
    this.s.wire17 = (this.s.wire54 & (this.s.wire17 ^ 0xFFFFFFFF));
    this.s.wire17 ^= this.s.wire101;
    this.s.wire101 = (this.s.wire56 & this.s.wire38);
    this.s.wire153 = (this.s.wire132 & this.s.wire101);
    this.s.wire99 ^= this.s.wire101;
    this.s.wire99 &= (this.s.wire14 ^ 0xFFFFFFFF);
    this.s.wire99 ^= this.s.wire112;
    this.s.wire99 &= (this.s.wire30 ^ 0xFFFFFFFF);
    this.s.wire169 ^= this.s.wire101;
    this.s.wire169 &= (this.s.wire30 ^ 0xFFFFFFFF);
    this.s.wire101 = (this.s.wire38 | this.s.wire56);
    this.s.wire142 ^= this.s.wire101;
    this.s.wire142 |= this.s.wire14;
    this.s.wire142 ^= this.s.wire58;
    this.s.wire112 = (this.s.wire101 | this.s.wire30);
    this.s.wire112 ^= this.s.wire153;
    this.s.wire112 = (this.s.wire112 & (this.s.wire22 ^ 0xFFFFFFFF));
    // Wire132 AND NOT (wire38 AND NOT wire56) is computed twice, into wire76 and wire145, because
    // the first copy is XORed with wire101.
    this.s.wire153 = (this.s.wire38 & (this.s.wire56 ^ 0xFFFFFFFF));
    this.s.wire76 = (this.s.wire132 & (this.s.wire153 ^ 0xFFFFFFFF));
    this.s.wire76 ^= this.s.wire101;
    this.s.wire169 ^= this.s.wire76;
    this.s.wire169 |= this.s.wire22;
    this.s.wire145 ^= this.s.wire76;
    this.s.wire49 ^= this.s.wire145;
    this.s.wire145 = (this.s.wire132 & (this.s.wire153 ^ 0xFFFFFFFF));
    this.s.wire76 = (this.s.wire14 & (this.s.wire145 ^ 0xFFFFFFFF));
    this.s.wire76 ^= this.s.wire58;
    this.s.wire76 = (this.s.wire76 & (this.s.wire30 ^ 0xFFFFFFFF));
    this.s.wire145 = (this.s.wire145 & (this.s.wire14 ^ 0xFFFFFFFF));
    this.s.wire145 ^= this.s.wire156;
    this.s.wire76 ^= this.s.wire145;
    this.s.wire112 ^= this.s.wire76;
    // Wire29 absorbs the wire112 chain; the name is then reused for a new chain that ends with an
    // XOR of wire96.
    this.s.wire29 ^= this.s.wire112;
    this.s.wire112 = (this.s.wire132 & this.s.wire153);
    this.s.wire112 |= this.s.wire30;
    this.s.wire112 ^= this.s.wire107;
    this.s.wire112 |= this.s.wire22;
    // Wire153 is narrowed by wire132 only after wire112 has read the un-narrowed value.
    this.s.wire153 = (this.s.wire132 & this.s.wire153);
    this.s.wire153 ^= this.s.wire56;
    this.s.wire107 = (this.s.wire14 & (this.s.wire153 ^ 0xFFFFFFFF));
    this.s.wire107 ^= this.s.wire56;
    this.s.wire107 |= this.s.wire30;
    this.s.wire107 ^= this.s.wire159;
    this.s.wire112 ^= this.s.wire107;
    this.s.wire112 ^= this.s.wire96;
    this.s.wire110 ^= this.s.wire153;
    this.s.wire110 &= (this.s.wire30 ^ 0xFFFFFFFF);
    this.s.wire110 ^= this.s.wire142;
    this.s.wire110 |= this.s.wire22;
    this.s.wire110 ^= this.s.wire49;
    // Wire55 absorbs the wire110 chain; wire110 is reused as wire47 AND NOT wire55, ORed with
    // wire63.
    this.s.wire55 ^= this.s.wire110;
    this.s.wire110 = (this.s.wire47 & (this.s.wire55 ^ 0xFFFFFFFF));
    this.s.wire110 |= this.s.wire63;
    // Wire49 is reused and pushed through wire130, wire99 and wire169 into wire51; wire169 is then
    // reused as wire33 OR wire51.
    this.s.wire49 = (this.s.wire132 & (this.s.wire38 ^ 0xFFFFFFFF));
    this.s.wire49 ^= this.s.wire56;
    this.s.wire130 ^= this.s.wire49;
    this.s.wire99 ^= this.s.wire130;
    this.s.wire169 ^= this.s.wire99;
    this.s.wire51 ^= this.s.wire169;
    this.s.wire169 = (this.s.wire33 | this.s.wire51);
    // Wire91 is reduced to wire3 AND NOT its prior value; the wire59 chain with wire129 and
    // wire160 ends in wire24.
    this.s.wire91 = (this.s.wire3 & (this.s.wire91 ^ 0xFFFFFFFF));
    this.s.wire59 ^= this.s.wire91;
    this.s.wire59 |= this.s.wire129;
    this.s.wire59 ^= this.s.wire160;
    this.s.wire24 ^= this.s.wire59;
    // The new wire24 gates wire103, wire125, wire80, wire13, wire106, wire92, wire93 and wire151,
    // each ANDed with wire24 either as is or inverted.
    this.s.wire103 = (this.s.wire24 & (this.s.wire103 ^ 0xFFFFFFFF));
    this.s.wire103 ^= this.s.wire1;
    this.s.wire125 = (this.s.wire24 & this.s.wire125);
    this.s.wire125 ^= this.s.wire64;
    this.s.wire80 = (this.s.wire24 & (this.s.wire80 ^ 0xFFFFFFFF));
    this.s.wire80 ^= this.s.wire27;
    this.s.wire80 |= this.s.wire2;
    this.s.wire80 ^= this.s.wire125;
    // Wire89 changes here; the NOT wire89 mask on wire111 near the top used its prior value.
    this.s.wire89 ^= this.s.wire80;
    this.s.wire13 = (this.s.wire24 & this.s.wire13);
    this.s.wire13 ^= this.s.wire143;
    this.s.wire13 = (this.s.wire13 & (this.s.wire2 ^ 0xFFFFFFFF));
    this.s.wire106 = (this.s.wire24 & this.s.wire106);
    this.s.wire106 ^= this.s.wire111;
    this.s.wire106 |= this.s.wire2;
    this.s.wire111 = (this.s.wire24 & (this.s.wire78 ^ 0xFFFFFFFF));
    this.s.wire111 ^= this.s.wire78;
    this.s.wire111 = (this.s.wire111 & (this.s.wire2 ^ 0xFFFFFFFF));
    this.s.wire111 ^= this.s.wire103;
    this.s.wire15 ^= this.s.wire111;
    this.s.wire111 = (this.s.wire15 & (this.s.wire39 ^ 0xFFFFFFFF));
    // Wire138 still holds wire7 XOR wire39, so wire103 becomes wire7 XOR wire39 XOR wire15.
    this.s.wire103 = (this.s.wire138 ^ this.s.wire15);
    this.s.wire92 = (this.s.wire24 & this.s.wire92);
    this.s.wire93 = (this.s.wire24 & (this.s.wire93 ^ 0xFFFFFFFF));
    this.s.wire93 ^= this.s.wire90;
    this.s.wire106 ^= this.s.wire93;
    this.s.wire19 ^= this.s.wire106;
    this.s.wire151 = (this.s.wire24 & (this.s.wire151 ^ 0xFFFFFFFF));
    this.s.wire151 ^= this.s.wire150;
    this.s.wire13 ^= this.s.wire151;
    // Wire37 absorbs the last wire24 chain and is then paired with wire29, wire21 and wire53.
    this.s.wire37 ^= this.s.wire13;
    this.s.wire13 = (this.s.wire29 ^ this.s.wire37);
    // Wire151, wire90 and wire125 all equal wire21 OR wire37. Wire143 = wire37 AND NOT wire78
    // equals wire29 AND wire37. Wire1 = wire37 OR wire64 equals wire29 OR wire37.
    this.s.wire151 = (this.s.wire21 | this.s.wire37);
    this.s.wire150 = (this.s.wire37 & (this.s.wire21 ^ 0xFFFFFFFF));
    this.s.wire106 = (this.s.wire29 & this.s.wire37);
    this.s.wire93 = (this.s.wire53 & this.s.wire106);
    this.s.wire90 = (this.s.wire21 | this.s.wire37);
    this.s.wire78 = (this.s.wire37 & (this.s.wire29 ^ 0xFFFFFFFF));
    this.s.wire143 = (this.s.wire37 & (this.s.wire78 ^ 0xFFFFFFFF));
    this.s.wire80 = (this.s.wire53 & this.s.wire37);
    this.s.wire125 = (this.s.wire21 | this.s.wire37);
    this.s.wire27 = (this.s.wire29 | this.s.wire37);
    this.s.wire64 = (this.s.wire29 & (this.s.wire37 ^ 0xFFFFFFFF));
    this.s.wire1 = (this.s.wire37 | this.s.wire64);
    // Wire85 is reduced to wire3 AND NOT its prior value, gated by wire154, and with wire79,
    // wire129 and wire82 it ends in wire44.
    this.s.wire85 = (this.s.wire3 & (this.s.wire85 ^ 0xFFFFFFFF));
    this.s.wire85 = (this.s.wire85 & this.s.wire154);
    this.s.wire85 ^= this.s.wire79;
    this.s.wire85 |= this.s.wire129;
    this.s.wire85 ^= this.s.wire82;
    this.s.wire44 ^= this.s.wire85;
    // Wire117 keeps bits of the new wire44 where it was 0 and XORs wire94 and wire3; it then pairs
    // with wire11 and wire161 under wire134 and wire112.
    this.s.wire117 = (this.s.wire44 & (this.s.wire117 ^ 0xFFFFFFFF));
    this.s.wire117 ^= this.s.wire94;
    this.s.wire117 ^= this.s.wire3;
    // Wire117 OR wire11 feeds several words before the name is reused as wire11 AND NOT wire117.
    this.s.wire94 = (this.s.wire117 | this.s.wire11);
    this.s.wire85 = (this.s.wire161 & (this.s.wire94 ^ 0xFFFFFFFF));
    this.s.wire82 = (this.s.wire94 & (this.s.wire134 ^ 0xFFFFFFFF));
    this.s.wire79 = (this.s.wire94 ^ this.s.wire161);
    this.s.wire79 &= this.s.wire134;
    this.s.wire59 = (this.s.wire161 & this.s.wire94);
    this.s.wire59 = (this.s.wire134 & (this.s.wire59 ^ 0xFFFFFFFF));
    this.s.wire59 ^= this.s.wire161;
    this.s.wire160 = (this.s.wire94 & (this.s.wire11 ^ 0xFFFFFFFF));
    // Wire91 and wire99 both start as wire161 AND NOT wire160, where wire160 is wire94 AND NOT
    // wire11.
    this.s.wire91 = (this.s.wire161 & (this.s.wire160 ^ 0xFFFFFFFF));
    this.s.wire91 ^= this.s.wire117;
    this.s.wire91 &= this.s.wire134;
    this.s.wire99 = (this.s.wire161 & (this.s.wire160 ^ 0xFFFFFFFF));
    this.s.wire85 ^= this.s.wire160;
    this.s.wire85 = (this.s.wire134 & (this.s.wire85 ^ 0xFFFFFFFF));
    this.s.wire160 = (this.s.wire161 & (this.s.wire94 ^ 0xFFFFFFFF));
    this.s.wire130 = (this.s.wire161 & this.s.wire117);
    this.s.wire130 ^= this.s.wire94;
    this.s.wire94 = (this.s.wire11 & (this.s.wire117 ^ 0xFFFFFFFF));
    this.s.wire49 = (this.s.wire161 & (this.s.wire117 ^ 0xFFFFFFFF));
    this.s.wire49 ^= this.s.wire11;
    this.s.wire49 = (this.s.wire134 & (this.s.wire49 ^ 0xFFFFFFFF));
    this.s.wire142 = (this.s.wire117 & this.s.wire134);
    // Wire153 = wire117 AND wire11 is reused several times below; wire11 AND NOT wire153 reduces
    // to wire11 AND NOT wire117.
    this.s.wire153 = (this.s.wire117 & this.s.wire11);
    this.s.wire107 = (this.s.wire161 & this.s.wire153);
    this.s.wire107 = (this.s.wire134 & (this.s.wire107 ^ 0xFFFFFFFF));
    this.s.wire159 = (this.s.wire11 & (this.s.wire153 ^ 0xFFFFFFFF));
    this.s.wire76 = (this.s.wire134 & (this.s.wire159 ^ 0xFFFFFFFF));
    this.s.wire76 ^= this.s.wire130;
    this.s.wire76 = (this.s.wire112 & (this.s.wire76 ^ 0xFFFFFFFF));
    this.s.wire160 ^= this.s.wire159;
    this.s.wire160 |= this.s.wire134;
    this.s.wire160 ^= this.s.wire161;
    this.s.wire76 ^= this.s.wire160;
    this.s.wire160 = (this.s.wire153 ^ this.s.wire161);
    this.s.wire159 = (this.s.wire160 & this.s.wire134);
    this.s.wire159 ^= this.s.wire11;
    this.s.wire159 = (this.s.wire112 & this.s.wire159);
    this.s.wire82 ^= this.s.wire160;
    this.s.wire99 ^= this.s.wire153;
    this.s.wire163 ^= this.s.wire99;
    // Wire99 is reused as wire161 AND NOT wire117, the same AND-NOT that started wire49.
    this.s.wire99 = (this.s.wire161 & (this.s.wire117 ^ 0xFFFFFFFF));
    this.s.wire79 ^= this.s.wire99;
    this.s.wire79 = (this.s.wire112 & (this.s.wire79 ^ 0xFFFFFFFF));
    this.s.wire79 ^= this.s.wire59;
    this.s.wire59 = (this.s.wire161 & this.s.wire117);
    this.s.wire59 &= this.s.wire134;
    this.s.wire159 ^= this.s.wire59;
    this.s.wire59 = (this.s.wire112 & (this.s.wire59 ^ 0xFFFFFFFF));
    // Wire99 is reused as wire117 AND NOT wire11; it reaches wire49 and then, ANDed with wire161
    // and XORed with wire153, reaches wire163 and wire142.
    this.s.wire99 = (this.s.wire117 & (this.s.wire11 ^ 0xFFFFFFFF));
    this.s.wire49 ^= this.s.wire99;
    this.s.wire49 = (this.s.wire112 & this.s.wire49);
    this.s.wire49 ^= this.s.wire163;
    this.s.wire99 = (this.s.wire161 & this.s.wire99);
    this.s.wire99 ^= this.s.wire153;
    this.s.wire163 = (this.s.wire134 | this.s.wire99);
    this.s.wire163 = (this.s.wire112 & (this.s.wire163 ^ 0xFFFFFFFF));
    this.s.wire163 ^= this.s.wire82;
    this.s.wire142 ^= this.s.wire99;
    this.s.wire142 = (this.s.wire112 & (this.s.wire142 ^ 0xFFFFFFFF));
    // Wire117 XOR wire11 passes through wire77, wire107 and wire59, and its inverse under wire161
    // ends in wire85 and wire142.
    this.s.wire99 = (this.s.wire117 ^ this.s.wire11);
    this.s.wire77 ^= this.s.wire99;
    this.s.wire107 ^= this.s.wire77;
    this.s.wire59 ^= this.s.wire107;
    this.s.wire107 = (this.s.wire161 & this.s.wire99);
    this.s.wire107 ^= this.s.wire153;
    this.s.wire91 ^= this.s.wire107;
    // Wire91 is the only word in this group that XORs wire112 directly; the others use wire112
    // only as a mask.
    this.s.wire91 ^= this.s.wire112;
    this.s.wire99 = (this.s.wire161 & (this.s.wire99 ^ 0xFFFFFFFF));
    this.s.wire99 ^= this.s.wire94;
    this.s.wire85 ^= this.s.wire99;
    this.s.wire142 ^= this.s.wire85;
    // Wire100 is ANDed with wire44 and XORed with wire114 before it updates wire5; wire114 is then
    // reused as wire33 OR wire5.
    this.s.wire100 &= this.s.wire44;
    this.s.wire100 ^= this.s.wire114;
    this.s.wire5 ^= this.s.wire100;
    this.s.wire100 = (this.s.wire5 & (this.s.wire33 ^ 0xFFFFFFFF));
    this.s.wire114 = (this.s.wire33 | this.s.wire5);
    // Wire99 and wire94 both start as wire33 OR (wire5 XOR wire51); XORing wire85 reduces wire94
    // to wire33 AND NOT wire85.
    this.s.wire85 = (this.s.wire5 ^ this.s.wire51);
    this.s.wire99 = (this.s.wire33 | this.s.wire85);
    this.s.wire94 = (this.s.wire33 | this.s.wire85);
    this.s.wire94 ^= this.s.wire85;
    this.s.wire107 = (this.s.wire85 ^ this.s.wire33);
    this.s.wire100 ^= this.s.wire85;
    // (wire85 AND NOT wire33) XOR wire85 equals wire85 AND wire33.
    this.s.wire85 = (this.s.wire51 & (this.s.wire5 ^ 0xFFFFFFFF));
    this.s.wire153 = (this.s.wire85 & (this.s.wire33 ^ 0xFFFFFFFF));
    this.s.wire153 ^= this.s.wire85;
    this.s.wire77 = (this.s.wire5 & (this.s.wire51 ^ 0xFFFFFFFF));
    this.s.wire82 = (this.s.wire77 & (this.s.wire33 ^ 0xFFFFFFFF));
    this.s.wire160 = (this.s.wire5 & this.s.wire51);
    // wire51 AND NOT (wire5 AND wire51) equals wire51 AND NOT wire5, the value wire85 holds. Its
    // OR with wire33 is computed three times because wire145, wire156 and wire58 each take a
    // different XOR.
    this.s.wire130 = (this.s.wire51 & (this.s.wire160 ^ 0xFFFFFFFF));
    this.s.wire145 = (this.s.wire33 | this.s.wire130);
    this.s.wire145 ^= this.s.wire160;
    this.s.wire156 = (this.s.wire33 | this.s.wire130);
    this.s.wire156 ^= this.s.wire130;
    this.s.wire58 = (this.s.wire33 | this.s.wire130);
    this.s.wire58 ^= this.s.wire5;
    this.s.wire101 = (this.s.wire160 ^ this.s.wire33);
    this.s.wire167 = (this.s.wire160 & (this.s.wire33 ^ 0xFFFFFFFF));
    this.s.wire162 = (this.s.wire51 | this.s.wire5);
    this.s.wire28 = (this.s.wire162 & (this.s.wire33 ^ 0xFFFFFFFF));
    this.s.wire28 ^= this.s.wire130;
    // Wire130 is reused as (wire33 OR wire162) XOR wire162, which is wire33 AND NOT wire162, after
    // wire28 has read the old value.
    this.s.wire130 = (this.s.wire33 | this.s.wire162);
    this.s.wire130 ^= this.s.wire162;
    this.s.wire72 = (this.s.wire162 & (this.s.wire33 ^ 0xFFFFFFFF));
    this.s.wire72 ^= this.s.wire160;
    this.s.wire169 ^= this.s.wire162;
    // Wire162 AND NOT wire51 equals wire5 AND NOT wire51, the value wire77 still holds.
    this.s.wire158 = (this.s.wire162 & (this.s.wire51 ^ 0xFFFFFFFF));
    // Wire123 must take wire33 OR wire158 before wire158 is ORed with wire33 in place; the two
    // then take different XORs.
    this.s.wire123 = (this.s.wire33 | this.s.wire158);
    this.s.wire123 ^= this.s.wire51;
    this.s.wire158 |= this.s.wire33;
    this.s.wire158 ^= this.s.wire77;
    this.s.wire99 ^= this.s.wire162;
    // Wire77 and wire162 both start as wire5 AND NOT wire33. Wire162 is reused only after wire169,
    // wire99 and wire77 have read wire51 OR wire5.
    this.s.wire77 = (this.s.wire5 & (this.s.wire33 ^ 0xFFFFFFFF));
    this.s.wire77 ^= this.s.wire162;
    this.s.wire162 = (this.s.wire5 & (this.s.wire33 ^ 0xFFFFFFFF));
    this.s.wire162 ^= this.s.wire85;
    this.s.wire157 &= this.s.wire44;
    this.s.wire157 ^= this.s.wire148;
    this.s.wire23 ^= this.s.wire157;
    // Wire81's chain updates wire115, which is then combined with wire134 and wire89.
    this.s.wire81 = (this.s.wire44 & (this.s.wire81 ^ 0xFFFFFFFF));
    this.s.wire81 ^= this.s.wire88;
    this.s.wire115 ^= this.s.wire81;
    this.s.wire81 = (this.s.wire115 & (this.s.wire134 ^ 0xFFFFFFFF));
    // Wire115 AND NOT wire81 reduces to wire115 AND wire134, equal to wire157, and wire148 OR
    // wire115 equals wire134 OR wire115, equal to wire70.
    this.s.wire88 = (this.s.wire115 & (this.s.wire81 ^ 0xFFFFFFFF));
    this.s.wire157 = (this.s.wire115 & this.s.wire134);
    this.s.wire148 = (this.s.wire134 & (this.s.wire115 ^ 0xFFFFFFFF));
    this.s.wire85 = (this.s.wire148 | this.s.wire115);
    this.s.wire70 = (this.s.wire134 | this.s.wire115);
    this.s.wire139 = (this.s.wire89 & this.s.wire115);
    // Wire96 is reduced to wire3 AND NOT its prior value, which wire49 already absorbed, and its
    // chain ends in wire0.
    this.s.wire96 = (this.s.wire3 & (this.s.wire96 ^ 0xFFFFFFFF));
    this.s.wire96 ^= this.s.wire133;
    this.s.wire96 = (this.s.wire41 & (this.s.wire96 ^ 0xFFFFFFFF));
    this.s.wire96 ^= this.s.wire98;
    this.s.wire96 &= this.s.wire57;
    this.s.wire96 ^= this.s.wire68;
    this.s.wire0 ^= this.s.wire96;
    // The new wire0 completes wire71, wire66, wire128, wire43 and wire118, each ORed with it or
    // masked by its inverse.
    this.s.wire71 |= this.s.wire0;
    this.s.wire71 ^= this.s.wire67;
    this.s.wire66 |= this.s.wire0;
    this.s.wire66 ^= this.s.wire147;
    this.s.wire128 &= (this.s.wire0 ^ 0xFFFFFFFF);
    this.s.wire128 ^= this.s.wire152;
    this.s.wire128 &= this.s.wire62;
    this.s.wire43 |= this.s.wire0;
    this.s.wire43 ^= this.s.wire165;
    // Wire121 absorbs the masked wire128 chain; the names wire128 and wire43 are then reused.
    this.s.wire128 ^= this.s.wire43;
    this.s.wire121 ^= this.s.wire128;
    this.s.wire128 = (this.s.wire0 & (this.s.wire32 ^ 0xFFFFFFFF));
    // Wire128 is wire0 AND NOT wire32, so wire43 = wire32 OR wire0; after the AND with wire16 and
    // the XOR with wire0 it reaches wire102 and wire133.
    this.s.wire43 = (this.s.wire32 | this.s.wire128);
    this.s.wire43 = (this.s.wire16 & this.s.wire43);
    this.s.wire43 ^= this.s.wire0;
    this.s.wire102 ^= this.s.wire43;
    this.s.wire102 = (this.s.wire24 & this.s.wire102);
    this.s.wire165 = (this.s.wire16 & this.s.wire128);
    this.s.wire152 = (this.s.wire8 & (this.s.wire128 ^ 0xFFFFFFFF));
    // Wire165 and wire147 both start as wire16 AND wire128; XORing wire128 turns wire147 into
    // wire128 AND NOT wire16.
    this.s.wire147 = (this.s.wire16 & this.s.wire128);
    this.s.wire147 ^= this.s.wire128;
    // Wire118 must read wire164 before wire164 is reused as wire0 OR wire32.
    this.s.wire118 &= (this.s.wire0 ^ 0xFFFFFFFF);
    this.s.wire118 ^= this.s.wire164;
    this.s.wire118 = (this.s.wire62 & (this.s.wire118 ^ 0xFFFFFFFF));
    this.s.wire164 = (this.s.wire0 | this.s.wire32);
    this.s.wire128 = (this.s.wire16 & (this.s.wire164 ^ 0xFFFFFFFF));
    this.s.wire166 ^= this.s.wire128;
    this.s.wire92 ^= this.s.wire166;
    this.s.wire92 = (this.s.wire62 & (this.s.wire92 ^ 0xFFFFFFFF));
    this.s.wire144 ^= this.s.wire164;
    this.s.wire144 = (this.s.wire8 & (this.s.wire144 ^ 0xFFFFFFFF));
    this.s.wire164 ^= this.s.wire16;
    this.s.wire164 = (this.s.wire8 & (this.s.wire164 ^ 0xFFFFFFFF));
    this.s.wire166 = (this.s.wire32 & (this.s.wire0 ^ 0xFFFFFFFF));
    // Wire166 is wire32 AND NOT wire0, so wire32 AND NOT wire166 equals wire32 AND wire0, which is
    // added to wire86.
    this.s.wire67 = (this.s.wire32 & (this.s.wire166 ^ 0xFFFFFFFF));
    this.s.wire86 ^= this.s.wire67;
    this.s.wire96 = (this.s.wire16 & this.s.wire166);
    this.s.wire166 ^= this.s.wire16;
    // Wire68 and wire152 must read wire166 before it is narrowed by NOT wire8 in place; wire68 and
    // wire166 are both finally gated by wire24.
    this.s.wire68 = (this.s.wire166 & (this.s.wire8 ^ 0xFFFFFFFF));
    this.s.wire68 = (this.s.wire24 & (this.s.wire68 ^ 0xFFFFFFFF));
    this.s.wire152 ^= this.s.wire166;
    this.s.wire166 = (this.s.wire166 & (this.s.wire8 ^ 0xFFFFFFFF));
    this.s.wire166 ^= this.s.wire128;
    this.s.wire166 = (this.s.wire24 & this.s.wire166);
    // (wire16 AND wire0) XOR wire0 equals wire0 AND NOT wire16; with wire0 = 1 and wire16 = 1 the
    // result is 0.
    this.s.wire57 = (this.s.wire16 & this.s.wire0);
    this.s.wire57 ^= this.s.wire0;
    // Last step: wire133 = ((wire0 XOR wire32 XOR wire16) AND wire8) XOR wire43, where wire43
    // still holds its value from the wire0 OR wire32 group.
    this.s.wire98 = (this.s.wire0 ^ this.s.wire32);
    this.s.wire133 = (this.s.wire98 ^ this.s.wire16);
    this.s.wire133 = (this.s.wire133 & this.s.wire8);
    this.s.wire133 ^= this.s.wire43;
  }
}

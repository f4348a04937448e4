/*
 * Runs one fixed, branch-free sequence of AND, OR, XOR and AND-NOT steps over the numbered slice
 * fields of a CipherState that the object holds by reference from construction. Because ~ is
 * applied to these fields and the results are stored back without casts, each slice is an int or a
 * long, and every bit position goes through the same gates on its own. Some fields serve as
 * temporaries that are overwritten many times. Others are updated in the form field = value ^
 * field, which folds a new term into what they already held. The order of steps matters
 * throughout, because many lines read a field just before a later line reuses it. Each call leaves
 * its results in the shared state, so a second call starts from what the first left, and nothing
 * here orders callers that share one CipherState.
 */
package unnamed;

/**
 * Bitsliced boolean circuit that updates the shared cipher state in place;
 * the byte arrays passed in are not read or written.
 */
final class BlockEncryptor implements BlockTransform {
  /**
   * The only data transform touches; the method reads and writes nothing but this object's fields,
   * so every effect of a call shows up through this reference.
   */
  private CipherState state;

  /**
   * Keeps the given reference itself, not a copy, so other holders of the same CipherState see
   * every update made by transform.
   */
  private BlockEncryptor(final CipherState cipherState) {
    this.state = cipherState;
  }

  /**
   * Package-visible way to build the transform; it passes the CipherState to the private
   * constructor, and only that reference is kept.
   */
  BlockEncryptor(final CipherState cipherState, final byte unused) {
    this(cipherState);
  }

  /**
   * The body is one straight line with no branches or loops, so the steps taken never depend on
   * the slice values. Only the order of the assignments decides which version of a reused field
   * each step reads.
   */
  @Override
  public final void transform(final byte[] input, final byte[] output) {
    // slice160 becomes slice120 ^ slice160 ^ slice25, and slice148 absorbs that three-way XOR
    // before slice160 is reused for slice150 ^ slice39 a few steps later.
    state.slice160 = state.slice120 ^ state.slice160;
    state.slice160 = state.slice160 ^ state.slice25;
    state.slice148 = state.slice160 ^ state.slice148;

    // slice121 is built from the old slice150, so this must come before slice150 is overwritten
    // with slice1 ^ slice55. Swapping them would feed the wrong word into slice121, which later
    // reaches slice73 and slice126.
    state.slice121 = state.slice25 & state.slice121;
    state.slice121 = state.slice150 ^ state.slice121;
    state.slice150 = state.slice1 ^ state.slice55;

    state.slice160 = state.slice150 ^ state.slice39;

    // (a | b) ^ b equals a & ~b, so slice120 ends up as slice39 & ~slice150. For a = 0b1100 and b
    // = 0b1010 this gives 0b1110 ^ 0b1010 = 0b0100. That term is folded into slice73.
    state.slice120 = state.slice39 | state.slice150;
    state.slice120 = state.slice150 ^ state.slice120;
    state.slice73 = state.slice120 ^ state.slice73;

    // slice39 | slice150 is computed again rather than kept, because slice120 was already turned
    // into the AND-NOT form. Masked by ~slice63 and XORed with slice155, the result is folded into
    // slice145.
    state.slice120 = state.slice39 | state.slice150;
    state.slice120 = state.slice120 & ~state.slice63;
    state.slice120 = state.slice155 ^ state.slice120;

    state.slice145 = state.slice120 ^ state.slice145;

    // A nested chain gives slice120 = slice73 ^ (slice47 | (slice138 ^ (slice63 | (slice55 ^
    // (slice1 & ~slice39))))). It reads slice73 as just updated, so slice73 can be reused as a
    // temporary only after this point.
    state.slice120 = state.slice1 & ~state.slice39;
    state.slice120 = state.slice55 ^ state.slice120;

    state.slice120 = state.slice63 | state.slice120;
    state.slice120 = state.slice138 ^ state.slice120;

    state.slice120 = state.slice47 | state.slice120;
    state.slice120 = state.slice73 ^ state.slice120;

    // slice73 now holds ((slice1 ^ slice17) & slice25) ^ slice147, cleared where slice63 is set
    // through slice63 & ~x. It is XORed with the new slice121 and folded into slice99.
    state.slice73 = state.slice1 ^ state.slice17;
    state.slice73 = state.slice73 & state.slice25;
    state.slice73 = state.slice147 ^ state.slice73;

    state.slice73 = state.slice63 & ~state.slice73;
    state.slice73 = state.slice121 ^ state.slice73;
    state.slice99 = state.slice73 ^ state.slice99;

    // slice26 absorbs the freshly updated slice99. After that, slice99 and slice73 become
    // temporaries taken from the new slice26 and slice42, so slice99 must be final before this
    // fold.
    state.slice26 = state.slice99 ^ state.slice26;
    state.slice99 = state.slice26 & ~state.slice42;
    state.slice73 = state.slice42 | state.slice26;

    // slice147 holds slice55 & slice1 as a shared product for slice138, slice135 and slice91. Its
    // in-place rewrite further down must stay after all of these reads.
    state.slice147 = state.slice55 & state.slice1;
    state.slice138 = state.slice147 & state.slice63;
    state.slice138 = state.slice141 ^ state.slice138;

    state.slice138 = state.slice138 & ~state.slice47;
    state.slice135 = state.slice147 ^ state.slice135;
    state.slice70 = state.slice135 ^ state.slice70;

    // slice70 is first folded with slice135 ^ slice147 and then ORed with slice47, so it is all
    // ones wherever slice47 is set.
    state.slice70 = state.slice47 | state.slice70;
    state.slice135 = state.slice147 & ~state.slice39;
    state.slice135 = state.slice150 ^ state.slice135;

    state.slice135 = state.slice63 | state.slice135;
    state.slice135 = state.slice160 ^ state.slice135;

    // slice85 = slice72 ^ ((slice135 ^ slice85) | slice31) is folded into slice58. The next two
    // steps read the new slice58, so they cannot move above the fold.
    state.slice85 = state.slice135 ^ state.slice85;
    state.slice85 = state.slice85 | state.slice31;
    state.slice85 = state.slice72 ^ state.slice85;

    state.slice58 = state.slice85 ^ state.slice58;

    state.slice85 = state.slice42 & ~state.slice58;
    state.slice72 = state.slice26 & ~state.slice58;
    state.slice135 = state.slice39 | state.slice147;
    state.slice135 = state.slice91 ^ state.slice135;

    // x ^ (x & ~y) equals x & y, so slice91 becomes slice147 & slice39. With x = 0b1100 and y =
    // 0b1010, x & ~y is 0b0100, and the XOR leaves 0b1000.
    state.slice91 = state.slice147 & ~state.slice39;
    state.slice91 = state.slice147 ^ state.slice91;

    state.slice150 = state.slice91 & ~state.slice63;
    state.slice150 = state.slice89 ^ state.slice150;

    // slice138 ends as slice120 ^ ((slice150 ^ slice138) | slice31), using the nested slice120 and
    // the slice47-masked slice138. The word is folded into slice60, which the next stretch
    // combines with slice6, slice14 and slice38.
    state.slice138 = state.slice150 ^ state.slice138;
    state.slice138 = state.slice138 | state.slice31;
    state.slice138 = state.slice120 ^ state.slice138;

    state.slice60 = state.slice138 ^ state.slice60;
    state.slice138 = state.slice6 & state.slice60;
    state.slice120 = state.slice6 & ~state.slice60;

    state.slice120 = state.slice120 & state.slice14;
    state.slice120 = state.slice60 ^ state.slice120;

    state.slice111 = state.slice60 ^ state.slice111;
    // slice89 and slice150 both receive slice6 & (slice60 & ~slice38). slice89 keeps that product
    // for the slice30 step, while slice150 becomes slice60 ^ product, is folded into slice161 and
    // is then reworked again with ~slice14.
    state.slice150 = state.slice60 & ~state.slice38;
    state.slice89 = state.slice6 & state.slice150;
    state.slice150 = state.slice6 & state.slice150;
    state.slice150 = state.slice60 ^ state.slice150;

    state.slice161 = state.slice150 ^ state.slice161;
    state.slice150 = state.slice150 & ~state.slice14;
    state.slice150 = state.slice60 ^ state.slice150;

    // slice141 starts as slice38 & ~slice60. slice155 takes (slice6 & slice141) ^ slice141, which
    // is slice141 & ~slice6, before slice141 itself is rebuilt from slice14 and slice111.
    state.slice141 = state.slice38 & ~state.slice60;

    state.slice155 = state.slice6 & state.slice141;
    state.slice155 = state.slice141 ^ state.slice155;

    state.slice155 = state.slice155 & ~state.slice14;
    state.slice141 = state.slice6 & state.slice141;
    state.slice141 = state.slice14 & ~state.slice141;
    state.slice141 = state.slice111 ^ state.slice141;

    // slice111 is reused for slice38 | slice60. Its value folded with slice60 was just read into
    // slice141, so that read must stay above this overwrite.
    state.slice111 = state.slice38 | state.slice60;
    state.slice106 = state.slice6 & ~state.slice111;

    state.slice138 = state.slice111 ^ state.slice138;
    state.slice138 = state.slice14 & ~state.slice138;

    // slice111 & ~slice60 reduces to slice38 & ~slice60, so slice132 = slice111 ^ (slice6 &
    // ~(slice38 & ~slice60)), with slice111 still slice38 | slice60.
    state.slice132 = state.slice111 & ~state.slice60;
    state.slice132 = state.slice6 & ~state.slice132;
    state.slice132 = state.slice111 ^ state.slice132;

    // slice111 changes again, to slice38 & slice60. slice108 = slice60 & ~slice111 is therefore
    // slice60 & ~slice38, and slice110 and slice66 are derived from it.
    state.slice111 = state.slice38 & state.slice60;
    state.slice97 = state.slice111 ^ state.slice6;

    state.slice97 = state.slice14 | state.slice97;
    state.slice108 = state.slice60 & ~state.slice111;
    state.slice110 = state.slice6 & ~state.slice108;

    state.slice66 = state.slice110 & state.slice14;
    state.slice110 = state.slice14 | state.slice110;
    // slice159 is read here and in slice92 with the value it held on entry. It is reused for
    // slice38 ^ slice60 only afterwards, so both reads must stay above that reuse.
    state.slice110 = state.slice159 ^ state.slice110;

    state.slice108 = state.slice6 & ~state.slice108;
    state.slice108 = state.slice111 ^ state.slice108;
    state.slice97 = state.slice108 ^ state.slice97;

    state.slice92 = state.slice111 ^ state.slice92;
    state.slice92 = state.slice14 & state.slice92;

    state.slice92 = state.slice159 ^ state.slice92;
    state.slice159 = state.slice38 ^ state.slice60;

    state.slice136 = state.slice6 & ~state.slice159;
    state.slice136 = state.slice111 ^ state.slice136;
    state.slice138 = state.slice136 ^ state.slice138;

    // slice159 becomes slice38 ^ slice60 ^ slice6. slice66 folds it with slice110 & slice14, which
    // was captured before slice110 was widened by slice14.
    state.slice159 = state.slice159 ^ state.slice6;
    state.slice66 = state.slice159 ^ state.slice66;

    // slice157 = slice145 ^ (~slice31 & (slice109 ^ (slice47 | (slice91 ^ slice157)))) reads
    // slice109 and slice145 before either is reused below. The result is folded into slice10.
    state.slice157 = state.slice91 ^ state.slice157;
    state.slice157 = state.slice47 | state.slice157;
    state.slice157 = state.slice109 ^ state.slice157;

    state.slice157 = state.slice157 & ~state.slice31;
    state.slice157 = state.slice145 ^ state.slice157;
    state.slice10 = state.slice157 ^ state.slice10;

    // With slice147 = slice55 & slice1, slice55 & ~slice147 reduces to slice55 & ~slice1. slice147
    // is overwritten in place here, so every other read of the product lies above.
    state.slice147 = state.slice55 & ~state.slice147;
    state.slice147 = state.slice39 | state.slice147;
    state.slice147 = state.slice154 ^ state.slice147;

    // slice154 = slice160 ^ (slice63 & ~slice147) is folded into slice64. slice147 is then masked
    // with ~slice63 and XORed with the slice135 built from slice91, which feeds slice70.
    state.slice154 = state.slice63 & ~state.slice147;
    state.slice154 = state.slice160 ^ state.slice154;
    state.slice64 = state.slice154 ^ state.slice64;

    state.slice147 = state.slice147 & ~state.slice63;
    state.slice147 = state.slice135 ^ state.slice147;

    // slice70 = slice64 ^ (~slice31 & (slice147 ^ slice70)), using the slice47-widened slice70 and
    // the updated slice64, is folded into slice8.
    state.slice70 = state.slice147 ^ state.slice70;
    state.slice70 = state.slice70 & ~state.slice31;

    state.slice70 = state.slice64 ^ state.slice70;
    state.slice8 = state.slice70 ^ state.slice8;

    // Temporaries are cut from the new slice8 and slice32. slice8 & ~slice32 goes to slice70 and
    // slice145, and slice8 & slice32 to slice64, slice154 and slice157; slice147 and slice135 get
    // that product masked by ~slice24. slice160 = slice32 ^ (slice8 & ~slice32), which is slice8 |
    // slice32.
    state.slice70 = state.slice8 & ~state.slice32;
    state.slice64 = state.slice8 & state.slice32;
    state.slice147 = state.slice64 & ~state.slice24;
    state.slice135 = state.slice64 & ~state.slice24;

    state.slice154 = state.slice8 & state.slice32;
    state.slice160 = state.slice8 & ~state.slice32;
    state.slice160 = state.slice32 ^ state.slice160;

    state.slice157 = state.slice8 & state.slice32;
    state.slice145 = state.slice8 & ~state.slice32;

    // slice109 = slice9 & ~slice1 is folded into slice126 here and into slice67 later, so it must
    // survive until that second read. It is reused for another value only afterwards.
    state.slice109 = state.slice9 & ~state.slice1;
    state.slice126 = state.slice109 ^ state.slice126;

    // slice126 = slice121 ^ (slice126 & ~slice63) is folded into slice151 and then into slice30.
    // Together with slice0 and slice54, slice30 drives the stretch that follows.
    state.slice126 = state.slice126 & ~state.slice63;
    state.slice126 = state.slice121 ^ state.slice126;
    state.slice151 = state.slice126 ^ state.slice151;

    state.slice30 = state.slice151 ^ state.slice30;
    // slice89, slice132 and slice155 still hold values built from slice6, slice14 and slice38.
    // Each is ORed with slice30 and XORed with an earlier word, and all three are later gated by
    // slice22.
    state.slice89 = state.slice30 | state.slice89;

    state.slice89 = state.slice120 ^ state.slice89;
    state.slice132 = state.slice30 | state.slice132;

    state.slice132 = state.slice108 ^ state.slice132;
    state.slice155 = state.slice30 | state.slice155;
    state.slice155 = state.slice97 ^ state.slice155;

    state.slice143 = state.slice30 ^ state.slice143;
    // slice97 = slice0 | slice30, so slice108 = slice97 & ~slice30 is slice0 & ~slice30.
    state.slice97 = state.slice0 | state.slice30;

    state.slice108 = state.slice97 & ~state.slice30;
    state.slice120 = state.slice54 & ~state.slice108;
    state.slice120 = state.slice0 ^ state.slice120;

    // x ^ (y & ~x) equals x | y, so slice151 becomes slice97 | slice54, that is slice0 | slice30 |
    // slice54. For x = 0b1100 and y = 0b1010 this gives 0b1100 ^ 0b0010 = 0b1110.
    state.slice151 = state.slice54 & ~state.slice97;
    state.slice151 = state.slice97 ^ state.slice151;

    state.slice126 = state.slice54 & ~state.slice97;
    state.slice121 = state.slice0 & state.slice30;
    // slice54 & slice121, with slice121 = slice0 & slice30, is written into slice91, slice159 and
    // slice136. slice159 keeps it, while slice91 and slice136 are XORed with slice0 and with
    // slice30.
    state.slice91 = state.slice54 & state.slice121;

    state.slice91 = state.slice0 ^ state.slice91;
    state.slice159 = state.slice54 & state.slice121;
    state.slice136 = state.slice54 & state.slice121;
    state.slice136 = state.slice30 ^ state.slice136;

    // slice81 = slice0 & ~slice30, and slice54 & slice81 is copied into slice119, slice87,
    // slice96, slice163 and finally slice81 itself. That last self-overwrite must follow every
    // read of the original slice81, including slice77 = slice81 ^ slice54.
    state.slice81 = state.slice0 & ~state.slice30;
    state.slice126 = state.slice81 ^ state.slice126;
    state.slice119 = state.slice54 & state.slice81;

    state.slice77 = state.slice81 ^ state.slice54;
    state.slice87 = state.slice54 & state.slice81;
    state.slice87 = state.slice30 ^ state.slice87;

    state.slice96 = state.slice54 & state.slice81;
    state.slice163 = state.slice54 & state.slice81;
    state.slice163 = state.slice121 ^ state.slice163;

    state.slice81 = state.slice54 & state.slice81;
    // slice111, still slice38 & slice60, is masked by ~slice30 and XORed with slice106, which
    // holds slice6 & ~(slice38 | slice60). slice106 is then reused for (slice54 & slice30) ^
    // slice121.
    state.slice111 = state.slice111 & ~state.slice30;
    state.slice111 = state.slice106 ^ state.slice111;

    state.slice106 = state.slice54 & state.slice30;
    state.slice106 = state.slice121 ^ state.slice106;
    // slice164 = slice30 & ~slice0 is folded into slice119 before it is narrowed with slice54.
    // Later slice0 ^ slice30 is XORed into that narrowed copy.
    state.slice164 = state.slice30 & ~state.slice0;

    state.slice119 = state.slice164 ^ state.slice119;
    state.slice164 = state.slice54 & state.slice164;
    // slice138, slice161, slice110 and slice150 each take a mask or an OR with slice30 and an XOR
    // with an earlier word: slice141, slice92, slice66 and slice83. So those four words must still
    // hold their earlier values at these steps.
    state.slice138 = state.slice30 | state.slice138;

    state.slice138 = state.slice141 ^ state.slice138;
    state.slice141 = state.slice54 & state.slice30;

    state.slice141 = state.slice0 ^ state.slice141;
    state.slice161 = state.slice161 & ~state.slice30;
    state.slice161 = state.slice92 ^ state.slice161;

    state.slice110 = state.slice110 & ~state.slice30;
    state.slice110 = state.slice66 ^ state.slice110;
    // slice66 is reused for slice0 ^ slice30 only after its old value was read into slice110. It
    // yields slice92, the widened slice164 and slice96, and then becomes slice0 ^ (slice54 &
    // ~(slice0 ^ slice30)).
    state.slice66 = state.slice0 ^ state.slice30;

    state.slice92 = state.slice54 & ~state.slice66;
    state.slice164 = state.slice66 ^ state.slice164;
    state.slice96 = state.slice66 ^ state.slice96;

    state.slice66 = state.slice54 & ~state.slice66;
    state.slice66 = state.slice0 ^ state.slice66;
    state.slice150 = state.slice150 & ~state.slice30;

    state.slice150 = state.slice83 ^ state.slice150;
    // slice67 absorbs slice109, and slice122 absorbs slice67. Both chain into slice95, which is
    // masked through slice33 & ~x, XORed with slice13 and folded into slice40.
    state.slice67 = state.slice109 ^ state.slice67;
    state.slice122 = state.slice67 ^ state.slice122;

    state.slice95 = state.slice122 ^ state.slice95;
    state.slice95 = state.slice33 & ~state.slice95;
    state.slice95 = state.slice13 ^ state.slice95;

    state.slice40 = state.slice95 ^ state.slice40;
    // From the new slice40 and slice24, slice95 and slice13 both get slice24 & ~slice40, and
    // slice122 and slice67 both get slice40 | slice24. Each copy is edited separately once slice2
    // is updated.
    state.slice95 = state.slice24 & ~state.slice40;

    state.slice13 = state.slice24 & ~state.slice40;
    state.slice122 = state.slice40 | state.slice24;
    state.slice67 = state.slice40 | state.slice24;

    // (slice17 | slice1) ^ slice1 equals slice17 & ~slice1. It is ANDed with slice25, XORed with
    // slice156 and folded into slice90, and slice148 ^ (slice33 & ~slice90) is then folded into
    // slice12.
    state.slice109 = state.slice17 | state.slice1;
    state.slice109 = state.slice1 ^ state.slice109;

    state.slice109 = state.slice109 & state.slice25;
    state.slice109 = state.slice156 ^ state.slice109;
    state.slice90 = state.slice109 ^ state.slice90;

    state.slice90 = state.slice33 & ~state.slice90;
    state.slice90 = state.slice148 ^ state.slice90;

    state.slice12 = state.slice90 ^ state.slice12;
    // slice104 is masked with ~slice2 using the entry value of slice2. slice2 is folded with new
    // material only much later, so this read must stay above that update.
    state.slice104 = state.slice104 & ~state.slice2;

    state.slice104 = state.slice139 ^ state.slice104;
    state.slice80 = state.slice104 ^ state.slice80;

    // slice80 = slice124 ^ (slice56 | (slice104 ^ slice80)) is folded into slice37. slice37 gates
    // the long run of slice37 & x and slice37 & ~x steps that follows.
    state.slice80 = state.slice56 | state.slice80;
    state.slice80 = state.slice124 ^ state.slice80;

    state.slice37 = state.slice80 ^ state.slice37;
    // Each slice37 & x followed by an XOR with y picks y where slice37 is clear and x ^ y where it
    // is set. With slice37 = 0b1100, x = 0b1010 and y = 0b0110, the product 0b1000 XOR 0b0110
    // gives 0b1110.
    state.slice68 = state.slice37 & state.slice68;

    state.slice68 = state.slice18 ^ state.slice68;
    // slice68, slice74 and slice125 meet slice61 here, and slice18, slice75 and slice118 meet
    // slice130. All read the entry values, because slice61 and slice130 are each updated only
    // once, much further down.
    state.slice68 = state.slice68 | state.slice61;
    // slice18 reads slice75 before slice75 is rewritten in place, and slice76 reads slice118
    // before slice118 is. Moving those rewrites up would change slice18 and slice76.
    state.slice18 = state.slice37 & state.slice75;

    state.slice18 = state.slice65 ^ state.slice18;
    state.slice18 = state.slice130 | state.slice18;
    state.slice140 = state.slice37 & state.slice140;

    state.slice140 = state.slice94 ^ state.slice140;
    state.slice78 = state.slice37 & ~state.slice78;
    state.slice78 = state.slice128 ^ state.slice78;

    state.slice74 = state.slice37 & state.slice74;
    state.slice74 = state.slice76 ^ state.slice74;
    state.slice74 = state.slice74 | state.slice61;

    state.slice76 = state.slice37 & ~state.slice118;
    state.slice76 = state.slice79 ^ state.slice76;
    state.slice18 = state.slice76 ^ state.slice18;

    state.slice75 = state.slice37 & state.slice75;
    state.slice75 = state.slice144 ^ state.slice75;
    state.slice75 = state.slice130 | state.slice75;

    state.slice125 = state.slice37 & state.slice125;
    state.slice125 = state.slice71 ^ state.slice125;
    state.slice125 = state.slice125 & ~state.slice61;

    state.slice84 = state.slice37 & ~state.slice84;
    state.slice84 = state.slice69 ^ state.slice84;
    // slice68 = slice84 ^ ((slice18 ^ (slice37 & slice68)) | slice61), with slice18 as it was on
    // entry, is folded into slice16. slice68 is then reused for slice32 & slice16.
    state.slice68 = state.slice84 ^ state.slice68;

    state.slice16 = state.slice68 ^ state.slice16;
    // A set of products of slice8, slice16 and slice32 follows. Since slice68 = slice32 & slice16
    // here, slice32 & ~slice68 is slice32 & ~slice16, so slice84 = slice68 ^ (slice8 & ~(slice32 &
    // ~slice16)).
    state.slice68 = state.slice32 & state.slice16;
    state.slice157 = state.slice68 ^ state.slice157;

    // slice157 holds slice8 & slice32 from the slice8 step. Here it becomes slice24 | (slice68 ^
    // slice157), and later (slice16 | slice32) ^ slice8 is folded in.
    state.slice157 = state.slice24 | state.slice157;
    state.slice84 = state.slice32 & ~state.slice68;
    state.slice84 = state.slice8 & ~state.slice84;
    state.slice84 = state.slice68 ^ state.slice84;
    state.slice69 = state.slice8 & state.slice68;

    state.slice71 = state.slice8 & state.slice16;
    state.slice144 = state.slice71 & ~state.slice24;
    state.slice144 = state.slice160 ^ state.slice144;

    state.slice71 = state.slice24 | state.slice71;
    // slice76 = (slice32 & ~slice16) ^ slice8 is added into slice135, which held (slice8 &
    // slice32) & ~slice24, and the sum is masked by ~slice0.
    state.slice76 = state.slice32 & ~state.slice16;
    state.slice76 = state.slice76 ^ state.slice8;
    state.slice135 = state.slice76 ^ state.slice135;

    state.slice135 = state.slice135 & ~state.slice0;
    state.slice79 = state.slice16 & ~state.slice32;
    state.slice128 = state.slice8 & state.slice79;

    state.slice128 = state.slice68 ^ state.slice128;
    state.slice128 = state.slice24 | state.slice128;
    state.slice128 = state.slice84 ^ state.slice128;

    // slice154, which held slice8 & slice32, gains slice16 & ~slice32. It is read once as slice154
    // & ~slice24 for slice84 and once as slice24 & ~slice154 for its own rewrite, so the first
    // read must come before the overwrite.
    state.slice154 = state.slice79 ^ state.slice154;
    state.slice84 = state.slice154 & ~state.slice24;
    state.slice84 = state.slice70 ^ state.slice84;

    state.slice84 = state.slice84 & ~state.slice0;
    state.slice84 = state.slice144 ^ state.slice84;
    state.slice154 = state.slice24 & ~state.slice154;

    state.slice154 = state.slice70 ^ state.slice154;
    state.slice154 = state.slice0 | state.slice154;
    // slice144 = slice79 & ~slice0 is taken before slice79 is widened with slice24. A later
    // slice145 term is folded into this copy.
    state.slice144 = state.slice79 & ~state.slice0;

    state.slice79 = state.slice79 | state.slice24;
    // slice94 = (slice16 | slice32) & ~slice32 reduces to slice16 & ~slice32, the same as slice79
    // before widening. It is folded into slice145, which still holds slice8 & ~slice32.
    state.slice68 = state.slice16 | state.slice32;
    state.slice94 = state.slice68 ^ state.slice8;

    state.slice157 = state.slice94 ^ state.slice157;
    state.slice94 = state.slice68 & ~state.slice32;
    state.slice145 = state.slice94 ^ state.slice145;

    // slice65 = ~slice0 & (slice64 ^ (slice145 | slice24)) is built before slice145 itself takes
    // slice145 | slice24, so both see the same word. The slice69 term is added later.
    state.slice65 = state.slice145 | state.slice24;
    state.slice65 = state.slice64 ^ state.slice65;

    state.slice65 = state.slice65 & ~state.slice0;
    state.slice145 = state.slice145 | state.slice24;
    state.slice145 = state.slice76 ^ state.slice145;

    state.slice154 = state.slice145 ^ state.slice154;
    // (slice8 & ~slice68) ^ slice68 equals slice8 | slice68, that is slice8 | slice16 | slice32.
    // So slice145 = slice160 ^ (slice24 & ~(slice8 | slice16 | slice32)), with slice160 still
    // slice8 | slice32.
    state.slice145 = state.slice8 & ~state.slice68;
    state.slice145 = state.slice68 ^ state.slice145;

    state.slice145 = state.slice24 & ~state.slice145;
    state.slice145 = state.slice160 ^ state.slice145;
    state.slice144 = state.slice145 ^ state.slice144;

    // slice145 is reused as slice16 ^ slice32 only after slice144 has consumed its previous value.
    // It then feeds slice160, slice71, slice147 and slice69.
    state.slice145 = state.slice16 ^ state.slice32;
    state.slice160 = state.slice8 & state.slice145;
    state.slice160 = state.slice94 ^ state.slice160;

    // slice79 = slice128 ^ (~slice0 & (slice160 ^ slice79)) is finished here. Later, inside
    // slice62 & ~slice79, it is XORed with slice154 and folded into slice27.
    state.slice79 = state.slice160 ^ state.slice79;
    state.slice79 = state.slice79 & ~state.slice0;
    state.slice79 = state.slice128 ^ state.slice79;

    state.slice71 = state.slice145 ^ state.slice71;
    state.slice135 = state.slice71 ^ state.slice135;
    state.slice147 = state.slice145 ^ state.slice147;

    state.slice147 = state.slice0 | state.slice147;
    state.slice147 = state.slice157 ^ state.slice147;
    state.slice69 = state.slice145 ^ state.slice69;

    state.slice69 = state.slice24 & state.slice69;
    state.slice69 = state.slice70 ^ state.slice69;
    state.slice65 = state.slice69 ^ state.slice65;

    state.slice115 = state.slice37 & state.slice115;
    state.slice115 = state.slice131 ^ state.slice115;
    state.slice75 = state.slice115 ^ state.slice75;

    state.slice118 = state.slice37 & ~state.slice118;
    state.slice118 = state.slice133 ^ state.slice118;
    state.slice118 = state.slice118 | state.slice130;

    // slice107 = slice78 ^ ((slice114 ^ (slice37 & ~slice107)) & ~slice61) is folded into slice22.
    state.slice107 = state.slice37 & ~state.slice107;
    state.slice107 = state.slice114 ^ state.slice107;
    state.slice107 = state.slice107 & ~state.slice61;

    state.slice107 = state.slice78 ^ state.slice107;
    state.slice22 = state.slice107 ^ state.slice22;
    // slice22 gates four words prepared in the slice30 steps. slice111, slice89, slice132 and
    // slice161 are each combined with slice22 and folded into slice29, slice33, slice51 and
    // slice55.
    state.slice111 = state.slice22 & ~state.slice111;

    state.slice111 = state.slice110 ^ state.slice111;
    state.slice29 = state.slice111 ^ state.slice29;
    state.slice89 = state.slice89 & state.slice22;

    state.slice89 = state.slice150 ^ state.slice89;
    state.slice33 = state.slice89 ^ state.slice33;
    state.slice132 = state.slice22 & ~state.slice132;

    state.slice132 = state.slice138 ^ state.slice132;
    state.slice51 = state.slice132 ^ state.slice51;
    state.slice161 = state.slice22 & ~state.slice161;

    state.slice161 = state.slice155 ^ state.slice161;
    state.slice55 = state.slice161 ^ state.slice55;
    // slice62 is updated from slice75 ^ (slice59 & slice118). It then acts as a selector over
    // words built with slice0, slice30 and slice54, read in both polarities as slice62 | x, x &
    // ~slice62 and slice62 & ~x.
    state.slice117 = state.slice37 & ~state.slice117;

    state.slice117 = state.slice142 ^ state.slice117;
    state.slice118 = state.slice117 ^ state.slice118;
    state.slice117 = state.slice59 & state.slice118;

    state.slice117 = state.slice75 ^ state.slice117;
    state.slice62 = state.slice117 ^ state.slice62;
    state.slice117 = state.slice163 & ~state.slice62;

    state.slice117 = state.slice66 ^ state.slice117;
    // slice38 & ~x keeps each bit of slice38 where the term is clear. slice117 holds this term
    // until slice106 is XORed into it.
    state.slice117 = state.slice38 & ~state.slice117;
    state.slice66 = state.slice120 & ~state.slice62;

    state.slice66 = state.slice136 ^ state.slice66;
    state.slice97 = state.slice97 & ~state.slice62;
    state.slice97 = state.slice91 ^ state.slice97;

    state.slice97 = state.slice38 & ~state.slice97;
    state.slice87 = state.slice87 & ~state.slice62;
    state.slice87 = state.slice120 ^ state.slice87;

    state.slice91 = state.slice62 & ~state.slice119;
    state.slice91 = state.slice121 ^ state.slice91;
    state.slice151 = state.slice151 & ~state.slice62;

    state.slice151 = state.slice30 ^ state.slice151;
    state.slice97 = state.slice151 ^ state.slice97;
    // slice97 and slice151 are built side by side from slice62-masked terms, and slice97 is ORed
    // with slice46. Their XOR is folded into slice11, so slice151 must be final before the step
    // that combines them.
    state.slice97 = state.slice46 | state.slice97;

    state.slice151 = state.slice120 & ~state.slice62;
    state.slice151 = state.slice163 ^ state.slice151;
    state.slice151 = state.slice38 & state.slice151;

    state.slice141 = state.slice62 | state.slice141;
    state.slice141 = state.slice77 ^ state.slice141;
    state.slice151 = state.slice141 ^ state.slice151;

    state.slice97 = state.slice151 ^ state.slice97;
    state.slice11 = state.slice97 ^ state.slice11;
    // slice65 = slice154 ^ (slice65 & ~slice62) is folded into slice31.
    state.slice65 = state.slice65 & ~state.slice62;

    state.slice65 = state.slice154 ^ state.slice65;
    state.slice31 = state.slice65 ^ state.slice31;
    // Helpers come from slice31 and slice55. slice97 = (slice31 | slice55) & ~slice55 = slice31 &
    // ~slice55, equal to slice77, and slice141 = slice55 & ~(slice55 & slice31) = slice55 &
    // ~slice31, equal to slice142. slice151 = slice55 & slice31 and slice136 = slice31 ^ slice55
    // complete the set used once slice39 is updated.
    state.slice65 = state.slice31 | state.slice55;

    state.slice97 = state.slice65 & ~state.slice55;
    state.slice151 = state.slice55 & state.slice31;
    state.slice141 = state.slice55 & ~state.slice151;

    state.slice77 = state.slice31 & ~state.slice55;

    state.slice136 = state.slice31 ^ state.slice55;
    state.slice142 = state.slice55 & ~state.slice31;
    state.slice96 = state.slice96 & ~state.slice62;

    state.slice96 = state.slice108 ^ state.slice96;
    state.slice108 = state.slice62 | state.slice164;
    state.slice108 = state.slice126 ^ state.slice108;

    state.slice108 = state.slice38 & ~state.slice108;
    state.slice108 = state.slice87 ^ state.slice108;
    state.slice84 = state.slice62 | state.slice84;

    state.slice84 = state.slice135 ^ state.slice84;
    state.slice84 = state.slice84 ^ state.slice130;
    // slice9 receives slice108 ^ (slice46 | x). Where slice46 is set the bracket is all ones, so
    // slice9 is flipped by the complement of slice108 there.
    state.slice135 = state.slice62 & ~state.slice0;

    state.slice135 = state.slice163 ^ state.slice135;
    state.slice135 = state.slice38 & state.slice135;
    state.slice135 = state.slice91 ^ state.slice135;

    state.slice135 = state.slice46 | state.slice135;
    state.slice135 = state.slice108 ^ state.slice135;
    state.slice9 = state.slice135 ^ state.slice9;

    state.slice159 = state.slice159 & ~state.slice62;
    state.slice159 = state.slice81 ^ state.slice159;
    state.slice159 = state.slice38 & ~state.slice159;

    state.slice159 = state.slice66 ^ state.slice159;
    state.slice106 = state.slice62 | state.slice106;
    state.slice106 = state.slice119 ^ state.slice106;

    state.slice117 = state.slice106 ^ state.slice117;
    // slice62 & ~slice79 keeps slice62 only where the finished slice79 is clear. XORed with
    // slice154, it is folded into slice27 before slice79 is reused.
    state.slice79 = state.slice62 & ~state.slice79;

    state.slice79 = state.slice154 ^ state.slice79;
    state.slice27 = state.slice79 ^ state.slice27;
    state.slice79 = state.slice0 & ~state.slice62;

    state.slice79 = state.slice143 ^ state.slice79;
    state.slice79 = state.slice38 & ~state.slice79;
    state.slice144 = state.slice144 & ~state.slice62;

    state.slice144 = state.slice147 ^ state.slice144;
    state.slice41 = state.slice144 ^ state.slice41;
    // slice33 & slice41 is stored in five fields, and slice33 & ~slice41 in two. slice106 then
    // becomes slice41 | slice33 through x ^ (y & ~x) = x | y. Each overwrite here follows the last
    // read of that field's earlier value.
    state.slice144 = state.slice33 & state.slice41;

    state.slice147 = state.slice33 & state.slice41;
    state.slice143 = state.slice33 & ~state.slice41;
    state.slice154 = state.slice33 & state.slice41;
    state.slice106 = state.slice33 & ~state.slice41;

    state.slice106 = state.slice41 ^ state.slice106;
    state.slice119 = state.slice33 & state.slice41;
    state.slice66 = state.slice33 & state.slice41;

    // slice61 is updated only once, from slice159 ^ ((slice120 ^ slice79) & ~slice46). Every
    // earlier use of slice61 as a mask saw its entry value.
    state.slice120 = state.slice62 | state.slice120;
    state.slice120 = state.slice92 ^ state.slice120;
    state.slice79 = state.slice120 ^ state.slice79;

    state.slice79 = state.slice79 & ~state.slice46;
    state.slice79 = state.slice159 ^ state.slice79;
    state.slice61 = state.slice79 ^ state.slice61;

    state.slice79 = state.slice61 ^ state.slice31;
    // slice121 is rebuilt from its slice0 & slice30 value and finished with an XOR of slice59. The
    // result acts as a selector once slice43 is updated.
    state.slice121 = state.slice62 | state.slice121;
    state.slice121 = state.slice164 ^ state.slice121;

    state.slice121 = state.slice38 & ~state.slice121;
    state.slice121 = state.slice96 ^ state.slice121;
    state.slice121 = state.slice46 | state.slice121;

    state.slice121 = state.slice117 ^ state.slice121;
    state.slice121 = state.slice121 ^ state.slice59;

    state.slice118 = state.slice118 | state.slice59;
    state.slice118 = state.slice75 ^ state.slice118;
    state.slice52 = state.slice118 ^ state.slice52;

    // Products of slice52 and slice28 follow. slice75 = slice52 & ~slice28, and slice117 = slice52
    // & ~slice75 reduces to slice52 & slice28, with slice96 = slice44 | slice117.
    state.slice118 = state.slice28 | state.slice52;
    state.slice118 = state.slice36 & ~state.slice118;
    state.slice118 = state.slice52 ^ state.slice118;

    state.slice75 = state.slice52 & ~state.slice28;
    state.slice117 = state.slice52 & ~state.slice75;
    state.slice96 = state.slice44 | state.slice117;

    // (slice36 & slice75) ^ slice75 is slice75 & ~slice36.
    state.slice164 = state.slice36 & state.slice75;
    state.slice164 = state.slice75 ^ state.slice164;

    // slice152 ends masked by ~slice60. slice6 and slice60 still carry their earlier values here,
    // because slice60 was folded once near the top and slice6 is folded only at the very end.
    state.slice152 = state.slice75 ^ state.slice152;
    state.slice152 = state.slice152 & ~state.slice44;
    state.slice152 = state.slice123 ^ state.slice152;

    state.slice152 = state.slice6 & state.slice152;
    state.slice159 = state.slice36 & state.slice75;
    state.slice129 = state.slice75 ^ state.slice129;

    state.slice152 = state.slice129 ^ state.slice152;
    state.slice152 = state.slice152 & ~state.slice60;
    state.slice129 = state.slice36 & ~state.slice52;

    // slice52 ^ ((slice52 ^ slice102) & ~slice44) is a bitwise select: slice102 where slice44 is
    // clear, slice52 where it is set. With slice44 = 0b1100, slice52 = 0b1010 and slice102 =
    // 0b0101, this is 0b1010 ^ (0b1111 & 0b0011) = 0b1001.
    state.slice102 = state.slice52 ^ state.slice102;
    state.slice102 = state.slice102 & ~state.slice44;

    state.slice102 = state.slice52 ^ state.slice102;
    state.slice102 = state.slice6 & state.slice102;
    state.slice102 = state.slice118 ^ state.slice102;

    state.slice102 = state.slice60 | state.slice102;

    // slice112 is read with its entry value here, just before it is reused as slice28 & ~slice52.
    state.slice118 = state.slice52 & ~state.slice44;
    state.slice118 = state.slice164 ^ state.slice118;

    state.slice118 = state.slice6 & state.slice118;
    state.slice118 = state.slice112 ^ state.slice118;
    state.slice118 = state.slice60 | state.slice118;

    state.slice112 = state.slice28 & ~state.slice52;
    state.slice120 = state.slice36 & ~state.slice112;
    state.slice120 = state.slice52 ^ state.slice120;

    state.slice120 = state.slice44 | state.slice120;
    state.slice120 = state.slice159 ^ state.slice120;
    state.slice120 = state.slice6 & state.slice120;

    state.slice159 = state.slice36 & ~state.slice112;
    state.slice159 = state.slice159 & ~state.slice44;
    state.slice92 = state.slice112 & ~state.slice44;

    state.slice112 = state.slice36 & state.slice112;
    state.slice112 = state.slice28 ^ state.slice112;
    state.slice112 = state.slice112 & state.slice44;

    state.slice112 = state.slice6 & ~state.slice112;
    // slice123 is read with its entry value here and in slice152. It is reused as slice28 ^
    // slice52 only after both reads.
    state.slice81 = state.slice28 & state.slice52;
    state.slice135 = state.slice36 & state.slice81;

    state.slice135 = state.slice52 ^ state.slice135;
    state.slice135 = state.slice135 & ~state.slice44;
    state.slice135 = state.slice164 ^ state.slice135;

    state.slice135 = state.slice6 & ~state.slice135;
    state.slice81 = state.slice81 ^ state.slice36;
    state.slice81 = state.slice81 & state.slice44;

    state.slice81 = state.slice123 ^ state.slice81;
    state.slice81 = state.slice6 & state.slice81;
    state.slice123 = state.slice28 ^ state.slice52;

    // slice3 ends up receiving slice102 ^ slice112 ^ slice28 ^ slice52 ^ slice36 ^ slice44. Here
    // slice102 and slice112 are the words gated by slice6 and slice60 above.
    state.slice164 = state.slice36 & ~state.slice123;
    state.slice164 = state.slice117 ^ state.slice164;
    state.slice96 = state.slice164 ^ state.slice96;

    state.slice81 = state.slice96 ^ state.slice81;
    state.slice96 = state.slice123 ^ state.slice36;
    state.slice164 = state.slice96 ^ state.slice44;

    state.slice112 = state.slice164 ^ state.slice112;
    state.slice102 = state.slice112 ^ state.slice102;
    state.slice3 = state.slice102 ^ state.slice3;

    state.slice106 = state.slice106 & ~state.slice3;
    state.slice102 = state.slice3 & state.slice33;
    // slice129, slice159, slice135 and slice118 chain into one XOR sum that is folded into slice5.
    state.slice129 = state.slice123 ^ state.slice129;

    state.slice159 = state.slice129 ^ state.slice159;
    state.slice135 = state.slice159 ^ state.slice135;
    state.slice118 = state.slice135 ^ state.slice118;

    state.slice5 = state.slice118 ^ state.slice5;
    // Helpers come from slice5 and slice51. slice159 = (slice5 | slice51) & ~slice51 and slice129
    // both equal slice5 & ~slice51. slice164 = slice51 & ~(slice51 & slice5) is slice51 & ~slice5,
    // and slice118 = slice5 ^ slice51.
    state.slice118 = state.slice5 ^ state.slice51;
    state.slice135 = state.slice5 | state.slice51;

    state.slice159 = state.slice135 & ~state.slice51;
    state.slice129 = state.slice5 & ~state.slice51;
    state.slice112 = state.slice51 & state.slice5;

    state.slice164 = state.slice51 & ~state.slice112;
    state.slice117 = state.slice36 & state.slice123;
    state.slice117 = state.slice75 ^ state.slice117;

    state.slice92 = state.slice117 ^ state.slice92;
    // (slice6 & slice92) ^ slice92 is slice92 & ~slice6. ORed with slice60 and XORed with slice81,
    // it is folded into slice23, which then clears bits of slice79.
    state.slice117 = state.slice6 & state.slice92;
    state.slice117 = state.slice92 ^ state.slice117;

    state.slice117 = state.slice60 | state.slice117;
    state.slice117 = state.slice81 ^ state.slice117;
    state.slice23 = state.slice117 ^ state.slice23;

    state.slice79 = state.slice79 & ~state.slice23;
    // slice123 ^ (slice36 & ~slice123) is slice123 | slice36. The result passes through slice120
    // and slice152 into slice17.
    state.slice117 = state.slice36 & ~state.slice123;
    state.slice117 = state.slice123 ^ state.slice117;

    state.slice117 = state.slice44 | state.slice117;
    state.slice117 = state.slice96 ^ state.slice117;
    state.slice120 = state.slice117 ^ state.slice120;

    state.slice152 = state.slice120 ^ state.slice152;
    state.slice17 = state.slice152 ^ state.slice17;

    // slice127 = slice82 ^ (slice37 & ~slice127) is folded through slice125 into slice4.
    state.slice127 = state.slice37 & ~state.slice127;
    state.slice127 = state.slice82 ^ state.slice127;
    state.slice125 = state.slice127 ^ state.slice125;

    state.slice4 = state.slice125 ^ state.slice4;
    // slice149 = slice12 & ~(slice153 ^ (slice4 | slice149)) reads slice153 as it was on entry,
    // just before slice153 becomes slice26 & slice4.
    state.slice149 = state.slice4 | state.slice149;
    state.slice149 = state.slice153 ^ state.slice149;

    state.slice149 = state.slice12 & ~state.slice149;
    // slice125 = slice4 & ~(slice26 & slice4) reduces to slice4 & ~slice26. slice73, still slice42
    // | slice26, folds it in before slice125 itself gains slice42.
    state.slice153 = state.slice26 & state.slice4;
    state.slice125 = state.slice4 & ~state.slice153;

    state.slice127 = state.slice42 | state.slice125;
    state.slice127 = state.slice153 ^ state.slice127;
    state.slice82 = state.slice58 | state.slice127;

    state.slice152 = state.slice58 | state.slice125;
    state.slice73 = state.slice125 ^ state.slice73;
    state.slice125 = state.slice125 ^ state.slice42;

    state.slice120 = state.slice42 | state.slice153;
    state.slice120 = state.slice4 ^ state.slice120;
    state.slice99 = state.slice153 ^ state.slice99;

    state.slice99 = state.slice58 | state.slice99;
    state.slice99 = state.slice120 ^ state.slice99;
    // (slice42 | slice153) ^ slice153 reduces to slice42 & ~slice153, and slice58 | that is kept
    // in slice120.
    state.slice120 = state.slice42 | state.slice153;

    state.slice120 = state.slice153 ^ state.slice120;
    state.slice120 = state.slice58 | state.slice120;
    state.slice117 = state.slice42 | state.slice153;

    // slice101, slice158, slice103, slice134, slice98 and slice100 are each combined with slice4
    // and XORed with another word. slice101, slice158, slice116 and slice137 are read with their
    // entry values before being reused, so these steps cannot be reordered.
    state.slice96 = state.slice101 & state.slice4;
    state.slice96 = state.slice158 ^ state.slice96;
    state.slice96 = state.slice12 & ~state.slice96;

    state.slice123 = state.slice4 & ~state.slice42;
    state.slice81 = state.slice58 | state.slice123;
    state.slice81 = state.slice125 ^ state.slice81;

    state.slice101 = state.slice101 & ~state.slice4;
    state.slice101 = state.slice137 ^ state.slice101;
    state.slice149 = state.slice101 ^ state.slice149;

    state.slice158 = state.slice4 | state.slice158;
    state.slice158 = state.slice116 ^ state.slice158;
    state.slice116 = state.slice26 & ~state.slice4;

    state.slice103 = state.slice4 | state.slice103;
    state.slice103 = state.slice146 ^ state.slice103;
    state.slice96 = state.slice103 ^ state.slice96;

    state.slice134 = state.slice134 & state.slice4;
    state.slice134 = state.slice137 ^ state.slice134;
    // slice137 is reused as slice26 ^ slice4. slice72, which held slice26 & ~slice58, is folded
    // with (slice26 & ~slice4) ^ (slice42 | slice137).
    state.slice137 = state.slice26 ^ state.slice4;

    state.slice117 = state.slice137 ^ state.slice117;
    state.slice117 = state.slice117 & ~state.slice58;
    state.slice103 = state.slice137 & ~state.slice42;

    state.slice101 = state.slice42 | state.slice137;
    state.slice101 = state.slice116 ^ state.slice101;
    state.slice72 = state.slice101 ^ state.slice72;

    state.slice101 = state.slice137 & ~state.slice42;
    state.slice101 = state.slice26 ^ state.slice101;
    state.slice98 = state.slice98 & ~state.slice4;

    state.slice98 = state.slice146 ^ state.slice98;
    state.slice98 = state.slice12 & state.slice98;
    state.slice98 = state.slice158 ^ state.slice98;

    // slice98 meets slice58 in both polarities. slice58 & ~slice98 feeds slice63 and slice98 &
    // ~slice58 feeds slice53, each XORed with slice149, so the AND-NOT for slice63 must read
    // slice98 before it is overwritten. From here on slice63 holds its new value.
    state.slice158 = state.slice58 & ~state.slice98;
    state.slice158 = state.slice149 ^ state.slice158;
    state.slice63 = state.slice158 ^ state.slice63;

    state.slice98 = state.slice98 & ~state.slice58;
    state.slice98 = state.slice149 ^ state.slice98;
    state.slice53 = state.slice98 ^ state.slice53;

    // slice98, slice149 and slice158 all take slice53 | slice29. slice158 then becomes slice29 ^
    // (slice53 | slice29), which is slice53 & ~slice29.
    state.slice98 = state.slice53 | state.slice29;
    state.slice149 = state.slice53 | state.slice29;
    state.slice158 = state.slice53 | state.slice29;

    state.slice158 = state.slice29 ^ state.slice158;
    state.slice146 = state.slice29 ^ state.slice53;
    state.slice100 = state.slice100 & ~state.slice4;

    state.slice100 = state.slice162 ^ state.slice100;
    state.slice100 = state.slice12 & state.slice100;
    state.slice100 = state.slice134 ^ state.slice100;

    // slice35 takes slice96 ^ (slice58 | slice100) and slice49 takes slice96 ^ (slice100 &
    // slice58), both from the same slice96 and slice100. So these steps must stay after slice100
    // is gated by slice12 and before it is reused.
    state.slice134 = state.slice58 | state.slice100;
    state.slice134 = state.slice96 ^ state.slice134;
    state.slice35 = state.slice134 ^ state.slice35;

    // slice162 = slice3 & ~(slice3 & ~slice35) reduces to slice3 & slice35, the same as slice116.
    // slice92 = slice3 | (slice35 & ~slice3) is slice3 | slice35, the same as slice163, and
    // slice75 and slice108 both get (slice35 & ~slice3) & slice11.
    state.slice134 = state.slice3 & ~state.slice35;
    state.slice162 = state.slice3 & ~state.slice134;
    state.slice116 = state.slice35 & state.slice3;

    state.slice125 = state.slice35 & ~state.slice3;
    state.slice92 = state.slice3 | state.slice125;
    state.slice75 = state.slice125 & state.slice11;

    state.slice108 = state.slice125 & state.slice11;
    state.slice91 = state.slice35 ^ state.slice3;
    state.slice163 = state.slice35 | state.slice3;

    state.slice87 = state.slice11 & ~state.slice163;
    state.slice126 = state.slice11 & ~state.slice163;
    state.slice161 = state.slice163 & state.slice11;

    state.slice100 = state.slice100 & state.slice58;
    state.slice100 = state.slice96 ^ state.slice100;
    state.slice49 = state.slice100 ^ state.slice49;

    // slice100 is reused as scratch several times in a row. Each value is consumed, by slice120,
    // slice96, slice155 and slice82, before the next assignment replaces it.
    state.slice100 = state.slice4 & ~state.slice42;
    state.slice100 = state.slice137 ^ state.slice100;
    state.slice120 = state.slice100 ^ state.slice120;

    state.slice100 = state.slice4 & ~state.slice26;
    state.slice96 = state.slice100 & ~state.slice42;
    state.slice96 = state.slice153 ^ state.slice96;

    // (slice100 & ~slice42) ^ slice100 is slice100 & slice42, so slice155 = slice4 & ~slice26 &
    // slice42, which is folded into slice117.
    state.slice155 = state.slice100 & ~state.slice42;
    state.slice155 = state.slice100 ^ state.slice155;
    state.slice117 = state.slice155 ^ state.slice117;

    state.slice100 = state.slice100 & ~state.slice42;
    state.slice100 = state.slice137 ^ state.slice100;
    state.slice82 = state.slice100 ^ state.slice82;

    state.slice100 = state.slice4 & ~state.slice42;
    state.slice100 = state.slice153 ^ state.slice100;
    state.slice100 = state.slice100 & ~state.slice58;

    // slice153 becomes slice4 | slice26. slice153 ^ (slice153 & ~slice42) then reduces to slice153
    // & slice42, which is gated by slice58 and XORed with slice123, still slice4 & ~slice42.
    state.slice153 = state.slice4 | state.slice26;
    state.slice100 = state.slice153 ^ state.slice100;
    state.slice137 = state.slice153 & ~state.slice42;

    state.slice137 = state.slice153 ^ state.slice137;
    state.slice137 = state.slice58 & state.slice137;
    state.slice137 = state.slice123 ^ state.slice137;

    // (slice42 | slice153) ^ slice153 reduces to slice42 & ~slice153. slice132 = slice153 &
    // ~slice4 reduces to slice26 & ~slice4, and both reach slice85, slice127 and slice152.
    state.slice123 = state.slice42 | state.slice153;
    state.slice123 = state.slice153 ^ state.slice123;
    state.slice155 = state.slice58 | state.slice123;

    state.slice155 = state.slice127 ^ state.slice155;
    state.slice152 = state.slice123 ^ state.slice152;
    state.slice127 = state.slice123 & state.slice58;

    state.slice132 = state.slice153 & ~state.slice4;
    state.slice85 = state.slice132 ^ state.slice85;
    state.slice127 = state.slice132 ^ state.slice127;

    state.slice132 = state.slice58 | state.slice132;
    state.slice132 = state.slice123 ^ state.slice132;
    state.slice103 = state.slice153 ^ state.slice103;

    state.slice103 = state.slice58 | state.slice103;
    state.slice103 = state.slice73 ^ state.slice103;
    // slice2 is updated only here, from slice74 and slice93. Every earlier mask with slice2 used
    // its entry value, and from here on slice2 is combined with slice24, slice40 and slice32.
    state.slice93 = state.slice37 & ~state.slice93;

    state.slice93 = state.slice88 ^ state.slice93;
    state.slice74 = state.slice93 ^ state.slice74;
    state.slice2 = state.slice74 ^ state.slice2;

    // slice2 ^ (slice26 & ~slice2) is slice2 | slice26.
    state.slice74 = state.slice26 & ~state.slice2;
    state.slice74 = state.slice2 ^ state.slice74;
    state.slice93 = state.slice2 & ~state.slice40;

    state.slice88 = state.slice2 ^ state.slice40;
    // slice73 = slice2 & ~slice24 feeds slice153 and slice122 before it is reused as slice2 &
    // ~slice10.
    state.slice73 = state.slice2 & ~state.slice24;
    state.slice153 = state.slice73 & ~state.slice40;

    state.slice122 = state.slice73 ^ state.slice122;
    state.slice122 = state.slice32 & ~state.slice122;
    state.slice73 = state.slice2 & ~state.slice10;

    state.slice123 = state.slice40 | state.slice2;
    state.slice138 = state.slice24 & state.slice2;
    state.slice89 = state.slice138 & ~state.slice40;

    state.slice153 = state.slice138 ^ state.slice153;
    state.slice153 = state.slice32 | state.slice153;
    state.slice123 = state.slice138 ^ state.slice123;

    state.slice123 = state.slice123 ^ state.slice32;
    // slice2 & ~(slice24 & slice2) reduces to slice2 & ~slice24. slice111 = slice40 | that is
    // split into the slice32-cleared copy slice110 and the slice32-ORed slice111.
    state.slice150 = state.slice2 & ~state.slice138;
    state.slice111 = state.slice40 | state.slice150;

    state.slice110 = state.slice111 & ~state.slice32;
    state.slice111 = state.slice111 | state.slice32;
    state.slice93 = state.slice150 ^ state.slice93;

    state.slice107 = state.slice138 & ~state.slice32;
    state.slice78 = state.slice2 & ~state.slice32;
    state.slice114 = state.slice24 & ~state.slice2;

    state.slice115 = state.slice114 & ~state.slice40;
    state.slice131 = state.slice114 & ~state.slice40;
    state.slice131 = state.slice2 ^ state.slice131;

    state.slice131 = state.slice32 & state.slice131;
    state.slice131 = state.slice150 ^ state.slice131;
    state.slice95 = state.slice114 ^ state.slice95;

    state.slice95 = state.slice95 & ~state.slice32;
    // slice114 changes meaning several times: slice24 & ~slice2, then slice24 | slice2, then
    // slice40 | slice24 | slice2, then that ORed with slice32. Each reader sits between the
    // matching assignments.
    state.slice114 = state.slice24 | state.slice2;
    state.slice115 = state.slice114 ^ state.slice115;

    state.slice78 = state.slice115 ^ state.slice78;
    state.slice115 = state.slice40 | state.slice114;
    state.slice115 = state.slice138 ^ state.slice115;

    state.slice115 = state.slice115 | state.slice32;
    state.slice115 = state.slice114 ^ state.slice115;
    state.slice114 = state.slice40 | state.slice114;

    state.slice122 = state.slice114 ^ state.slice122;
    state.slice107 = state.slice114 ^ state.slice107;
    state.slice114 = state.slice114 | state.slice32;

    // slice88 first holds slice2 ^ slice40 for slice69 and is then reused for slice24 ^ slice2.
    // slice70, slice13, slice67, slice89 and the final slice88 ^ slice40 all use this second
    // value.
    state.slice138 = state.slice2 & ~state.slice40;
    state.slice69 = state.slice138 & ~state.slice32;
    state.slice69 = state.slice88 ^ state.slice69;

    state.slice88 = state.slice24 ^ state.slice2;
    state.slice70 = state.slice40 | state.slice88;
    state.slice70 = state.slice70 | state.slice32;

    state.slice145 = state.slice40 | state.slice88;
    state.slice145 = state.slice2 ^ state.slice145;
    state.slice70 = state.slice145 ^ state.slice70;

    state.slice13 = state.slice88 ^ state.slice13;
    state.slice114 = state.slice13 ^ state.slice114;
    state.slice13 = state.slice88 & ~state.slice40;

    state.slice13 = state.slice32 & state.slice13;
    state.slice13 = state.slice138 ^ state.slice13;
    state.slice67 = state.slice88 ^ state.slice67;

    state.slice95 = state.slice67 ^ state.slice95;
    state.slice89 = state.slice88 ^ state.slice89;
    state.slice153 = state.slice89 ^ state.slice153;

    state.slice88 = state.slice88 ^ state.slice40;
    state.slice110 = state.slice88 ^ state.slice110;
    // slice130 is rewritten here for the first time, after every use of its entry value. slice140
    // then combines slice59 & slice130 with slice18, and the result is folded into slice34.
    state.slice113 = state.slice113 & ~state.slice37;

    state.slice113 = state.slice133 ^ state.slice113;
    state.slice130 = state.slice113 & ~state.slice130;
    state.slice130 = state.slice140 ^ state.slice130;

    state.slice140 = state.slice59 & state.slice130;
    state.slice140 = state.slice18 ^ state.slice140;
    state.slice34 = state.slice140 ^ state.slice34;

    state.slice103 = state.slice34 | state.slice103;
    state.slice103 = state.slice85 ^ state.slice103;
    state.slice132 = state.slice132 & ~state.slice34;

    state.slice132 = state.slice127 ^ state.slice132;
    state.slice132 = state.slice50 & ~state.slice132;
    // slice140 = slice34 | slice2, so slice133 = slice140 & ~slice2 is slice34 & ~slice2, and
    // slice157 = slice2 & ~(slice2 & slice34) is slice2 & ~slice34. slice71 = (slice26 & slice138)
    // ^ slice138 is slice2 & slice34 & ~slice26.
    state.slice127 = state.slice26 & state.slice34;

    state.slice85 = state.slice127 & ~state.slice10;
    state.slice140 = state.slice34 | state.slice2;
    state.slice113 = state.slice140 | state.slice10;

    state.slice133 = state.slice140 & ~state.slice2;
    state.slice88 = state.slice26 & ~state.slice133;
    state.slice89 = state.slice26 & ~state.slice133;

    state.slice133 = state.slice26 & ~state.slice133;
    state.slice133 = state.slice2 ^ state.slice133;
    state.slice133 = state.slice133 & ~state.slice10;

    state.slice67 = state.slice26 & ~state.slice140;
    state.slice67 = state.slice10 | state.slice67;
    state.slice138 = state.slice2 & state.slice34;

    state.slice89 = state.slice138 ^ state.slice89;
    state.slice145 = state.slice89 & ~state.slice10;
    state.slice157 = state.slice2 & ~state.slice138;

    state.slice71 = state.slice26 & state.slice138;
    state.slice71 = state.slice138 ^ state.slice71;
    state.slice113 = state.slice71 ^ state.slice113;

    // slice47 is updated only here, so every earlier mask with slice47 used its entry value. The
    // new slice47 and the slice65 folded into slice31 then start the slice39 steps.
    state.slice152 = state.slice152 & ~state.slice34;
    state.slice152 = state.slice81 ^ state.slice152;
    state.slice152 = state.slice50 & ~state.slice152;

    state.slice152 = state.slice103 ^ state.slice152;
    state.slice47 = state.slice152 ^ state.slice47;
    state.slice152 = state.slice47 & state.slice65;

    state.slice101 = state.slice101 & ~state.slice34;
    state.slice101 = state.slice137 ^ state.slice101;
    state.slice101 = state.slice50 & ~state.slice101;

    state.slice137 = state.slice34 & ~state.slice2;
    state.slice103 = state.slice26 & state.slice137;
    state.slice103 = state.slice138 ^ state.slice103;

    // slice86 and slice105 gate this stretch. Terms are ANDed with slice86 and then masked by
    // ~slice105 or ORed with slice105, so wherever slice105 is set each such term is forced to all
    // zeros or all ones.
    state.slice85 = state.slice103 ^ state.slice85;
    state.slice85 = state.slice86 & state.slice85;
    state.slice85 = state.slice113 ^ state.slice85;

    state.slice85 = state.slice85 & ~state.slice105;
    state.slice103 = state.slice86 & state.slice103;
    state.slice113 = state.slice26 & state.slice137;

    state.slice113 = state.slice140 ^ state.slice113;
    state.slice113 = state.slice113 | state.slice10;
    state.slice113 = state.slice74 ^ state.slice113;

    state.slice113 = state.slice86 & ~state.slice113;
    state.slice96 = state.slice34 | state.slice96;
    state.slice96 = state.slice120 ^ state.slice96;

    state.slice101 = state.slice96 ^ state.slice101;
    state.slice21 = state.slice101 ^ state.slice21;
    // slice96 and slice101 both get slice29 & ~(slice5 ^ slice21), and slice5 ^ (slice21 &
    // ~slice5) reduces to slice5 | slice21.
    state.slice101 = state.slice5 ^ state.slice21;

    state.slice96 = state.slice29 & ~state.slice101;
    state.slice101 = state.slice29 & ~state.slice101;
    state.slice120 = state.slice21 & ~state.slice5;

    state.slice120 = state.slice5 ^ state.slice120;
    state.slice74 = state.slice26 & ~state.slice34;
    state.slice74 = state.slice138 ^ state.slice74;

    state.slice145 = state.slice74 ^ state.slice145;
    state.slice145 = state.slice86 & ~state.slice145;
    state.slice74 = state.slice26 & ~state.slice34;

    state.slice74 = state.slice2 ^ state.slice74;
    state.slice74 = state.slice74 & ~state.slice10;
    state.slice74 = state.slice89 ^ state.slice74;

    state.slice74 = state.slice86 & state.slice74;
    state.slice89 = state.slice2 & ~state.slice34;
    state.slice138 = state.slice26 & state.slice89;

    state.slice138 = state.slice34 ^ state.slice138;
    state.slice138 = state.slice138 | state.slice10;
    state.slice140 = state.slice89 ^ state.slice26;

    state.slice81 = state.slice10 & state.slice140;
    state.slice81 = state.slice127 ^ state.slice81;
    state.slice81 = state.slice86 & state.slice81;

    // slice127 takes slice140 & ~slice10, is XORed with slice89 (now slice34 ^ slice2) and
    // consumed by slice81. It is then replaced by slice89 ^ slice10 for slice145, so each version
    // is read before the next.
    state.slice127 = state.slice140 & ~state.slice10;
    state.slice73 = state.slice140 ^ state.slice73;
    state.slice74 = state.slice73 ^ state.slice74;

    state.slice74 = state.slice74 & ~state.slice105;
    state.slice89 = state.slice26 & state.slice89;
    state.slice138 = state.slice89 ^ state.slice138;

    state.slice138 = state.slice86 & state.slice138;
    state.slice89 = state.slice34 ^ state.slice2;
    state.slice73 = state.slice26 & ~state.slice89;

    state.slice73 = state.slice137 ^ state.slice73;
    state.slice73 = state.slice10 & state.slice73;
    state.slice73 = state.slice71 ^ state.slice73;

    state.slice73 = state.slice86 & ~state.slice73;
    state.slice127 = state.slice89 ^ state.slice127;
    state.slice81 = state.slice127 ^ state.slice81;

    state.slice81 = state.slice81 | state.slice105;
    state.slice127 = state.slice89 ^ state.slice10;
    state.slice145 = state.slice127 ^ state.slice145;

    state.slice74 = state.slice145 ^ state.slice74;
    // slice39 receives the slice74 and slice145 sums. It then picks among the slice31/slice55
    // helpers, while the updated slice63 gates the results through slice63 & x or slice63 & ~x.
    state.slice39 = state.slice74 ^ state.slice39;
    state.slice74 = state.slice39 | state.slice31;

    state.slice74 = state.slice74 & ~state.slice47;
    state.slice145 = state.slice31 & ~state.slice39;
    state.slice152 = state.slice145 ^ state.slice152;

    state.slice152 = state.slice63 & ~state.slice152;
    state.slice145 = state.slice39 | state.slice31;
    state.slice145 = state.slice65 ^ state.slice145;

    state.slice127 = state.slice145 & state.slice47;
    state.slice145 = state.slice145 & state.slice47;
    state.slice71 = state.slice39 | state.slice31;

    state.slice71 = state.slice151 ^ state.slice71;
    state.slice137 = state.slice47 & ~state.slice71;
    state.slice136 = state.slice39 | state.slice136;

    state.slice136 = state.slice31 ^ state.slice136;
    // slice61 ^ (slice61 & ~slice39) is slice61 & slice39. With slice61 = 0b1100 and slice39 =
    // 0b1010, the inner term is 0b0100 and the XOR gives 0b1000; slice160 and slice94 then mask it
    // by ~slice31 and ~slice23.
    state.slice128 = state.slice61 & ~state.slice39;
    state.slice128 = state.slice61 ^ state.slice128;

    state.slice160 = state.slice128 & ~state.slice31;
    state.slice94 = state.slice128 & ~state.slice23;
    state.slice68 = state.slice65 & ~state.slice39;

    state.slice68 = state.slice97 ^ state.slice68;
    state.slice145 = state.slice68 ^ state.slice145;
    state.slice145 = state.slice63 & ~state.slice145;

    // slice61 ^ (slice39 | slice61) reduces to slice39 & ~slice61, and slice76 and slice68 both
    // take it ANDed with slice31.
    state.slice68 = state.slice39 | state.slice61;
    state.slice68 = state.slice61 ^ state.slice68;
    state.slice76 = state.slice68 & state.slice31;

    state.slice68 = state.slice68 & state.slice31;
    state.slice64 = state.slice39 | state.slice141;
    state.slice80 = state.slice47 | state.slice64;

    state.slice80 = state.slice71 ^ state.slice80;
    state.slice152 = state.slice80 ^ state.slice152;
    state.slice127 = state.slice64 ^ state.slice127;

    state.slice127 = state.slice63 & ~state.slice127;
    state.slice141 = state.slice39 | state.slice141;
    state.slice141 = state.slice65 ^ state.slice141;

    state.slice137 = state.slice141 ^ state.slice137;
    state.slice64 = state.slice31 & ~state.slice39;
    state.slice64 = state.slice142 ^ state.slice64;

    state.slice64 = state.slice64 & ~state.slice47;
    state.slice64 = state.slice141 ^ state.slice64;
    state.slice64 = state.slice63 & state.slice64;

    state.slice80 = state.slice77 & ~state.slice39;
    state.slice80 = state.slice55 ^ state.slice80;
    state.slice74 = state.slice80 ^ state.slice74;

    state.slice145 = state.slice74 ^ state.slice145;
    state.slice74 = state.slice77 & ~state.slice39;
    state.slice71 = state.slice39 | state.slice61;

    state.slice71 = state.slice31 & ~state.slice71;
    // slice23 is ORed into slice71, slice160 and slice142, so wherever slice23 is set these three
    // words are all ones.
    state.slice71 = state.slice23 | state.slice71;
    state.slice124 = state.slice39 | state.slice65;

    state.slice56 = state.slice39 | state.slice97;
    state.slice56 = state.slice151 ^ state.slice56;
    state.slice56 = state.slice47 & ~state.slice56;

    state.slice56 = state.slice124 ^ state.slice56;
    state.slice64 = state.slice56 ^ state.slice64;
    state.slice65 = state.slice65 ^ state.slice39;

    state.slice65 = state.slice65 & state.slice47;
    // slice97 ^ (slice39 | slice97) reduces to slice39 & ~slice97. slice65, after being XORed with
    // slice39 and ANDed with slice47, adds it and is then gated by slice63.
    state.slice56 = state.slice39 | state.slice97;
    state.slice56 = state.slice97 ^ state.slice56;

    state.slice65 = state.slice56 ^ state.slice65;
    state.slice65 = state.slice63 & state.slice65;
    state.slice124 = state.slice56 & ~state.slice47;

    state.slice124 = state.slice141 ^ state.slice124;
    state.slice127 = state.slice124 ^ state.slice127;
    state.slice77 = state.slice77 & ~state.slice39;

    state.slice77 = state.slice151 ^ state.slice77;
    state.slice151 = state.slice47 & ~state.slice77;
    state.slice151 = state.slice136 ^ state.slice151;

    state.slice136 = state.slice39 | state.slice55;
    state.slice136 = state.slice47 & ~state.slice136;
    state.slice136 = state.slice80 ^ state.slice136;

    state.slice65 = state.slice136 ^ state.slice65;
    state.slice136 = state.slice39 | state.slice61;
    state.slice80 = state.slice47 & ~state.slice39;

    state.slice80 = state.slice74 ^ state.slice80;
    state.slice80 = state.slice63 & ~state.slice80;
    state.slice80 = state.slice151 ^ state.slice80;

    state.slice151 = state.slice61 ^ state.slice39;
    state.slice160 = state.slice151 ^ state.slice160;
    state.slice160 = state.slice23 | state.slice160;

    state.slice97 = state.slice97 ^ state.slice39;
    state.slice97 = state.slice97 & state.slice47;
    state.slice97 = state.slice56 ^ state.slice97;

    state.slice97 = state.slice63 & ~state.slice97;
    state.slice97 = state.slice137 ^ state.slice97;
    state.slice137 = state.slice142 ^ state.slice39;

    state.slice137 = state.slice47 & ~state.slice137;
    state.slice137 = state.slice77 ^ state.slice137;
    state.slice137 = state.slice63 & state.slice137;

    state.slice142 = state.slice142 & ~state.slice39;
    state.slice142 = state.slice31 ^ state.slice142;
    state.slice142 = state.slice47 & ~state.slice142;

    state.slice137 = state.slice142 ^ state.slice137;
    // slice142 = slice23 | (slice151 ^ (slice31 | (slice61 & ~slice39))), where slice151 is now
    // slice61 ^ slice39.
    state.slice142 = state.slice61 & ~state.slice39;
    state.slice142 = state.slice31 | state.slice142;

    state.slice142 = state.slice151 ^ state.slice142;
    state.slice142 = state.slice23 | state.slice142;
    // slice43 collects the slice86-gated slice81 and slice138 words together with slice140 ^
    // (slice10 & slice89), with slice89 still slice34 ^ slice2. slice43 then drives the next
    // stretch with slice5, slice51, slice35, slice121 and slice27.
    state.slice88 = state.slice89 ^ state.slice88;

    state.slice67 = state.slice88 ^ state.slice67;
    state.slice113 = state.slice67 ^ state.slice113;
    state.slice67 = state.slice10 & state.slice89;

    state.slice67 = state.slice140 ^ state.slice67;
    state.slice138 = state.slice67 ^ state.slice138;
    state.slice81 = state.slice138 ^ state.slice81;

    state.slice43 = state.slice81 ^ state.slice43;
    // slice135 still holds slice5 | slice51, slice159 and slice129 hold slice5 & ~slice51,
    // slice164 holds slice51 & ~slice5, and slice112 holds slice51 & slice5. Each is masked with
    // ~slice43 or ORed with slice43.
    state.slice81 = state.slice135 & ~state.slice43;
    state.slice138 = state.slice135 & ~state.slice43;

    state.slice138 = state.slice159 ^ state.slice138;
    state.slice67 = state.slice121 & state.slice138;
    state.slice140 = state.slice112 & ~state.slice43;

    state.slice140 = state.slice121 & state.slice140;
    state.slice88 = state.slice129 & ~state.slice43;
    state.slice88 = state.slice164 ^ state.slice88;

    state.slice88 = state.slice35 & ~state.slice88;
    state.slice77 = state.slice43 | state.slice5;
    state.slice77 = state.slice51 ^ state.slice77;

    state.slice77 = state.slice121 & state.slice77;
    state.slice56 = state.slice5 & ~state.slice43;
    state.slice56 = state.slice51 ^ state.slice56;

    state.slice74 = state.slice5 & ~state.slice43;
    state.slice74 = state.slice135 ^ state.slice74;
    state.slice74 = state.slice121 & state.slice74;

    state.slice124 = state.slice5 & ~state.slice43;
    state.slice124 = state.slice159 ^ state.slice124;
    state.slice74 = state.slice124 ^ state.slice74;

    state.slice74 = state.slice35 & ~state.slice74;
    state.slice124 = state.slice43 | state.slice112;
    state.slice141 = state.slice121 & ~state.slice124;

    state.slice104 = state.slice129 ^ state.slice43;
    state.slice140 = state.slice104 ^ state.slice140;
    state.slice104 = state.slice135 & ~state.slice43;

    state.slice104 = state.slice5 ^ state.slice104;
    state.slice104 = state.slice104 | state.slice121;
    state.slice104 = state.slice56 ^ state.slice104;

    state.slice139 = state.slice118 ^ state.slice43;
    state.slice139 = state.slice121 & state.slice139;
    state.slice139 = state.slice81 ^ state.slice139;

    state.slice139 = state.slice35 & ~state.slice139;
    state.slice139 = state.slice104 ^ state.slice139;
    state.slice104 = state.slice43 | state.slice118;

    state.slice104 = state.slice121 & state.slice104;
    state.slice104 = state.slice138 ^ state.slice104;
    state.slice88 = state.slice104 ^ state.slice88;

    state.slice104 = state.slice5 & ~state.slice43;
    state.slice104 = state.slice118 ^ state.slice104;
    state.slice104 = state.slice121 & ~state.slice104;

    state.slice129 = state.slice129 & ~state.slice43;
    state.slice129 = state.slice135 ^ state.slice129;
    state.slice135 = state.slice43 | state.slice5;

    state.slice135 = state.slice112 ^ state.slice135;
    state.slice135 = state.slice135 | state.slice121;
    state.slice135 = state.slice124 ^ state.slice135;

    // slice27 & ~x keeps slice27 only where the term is clear. slice135 then ends as slice74 ^
    // slice135 ^ slice86.
    state.slice135 = state.slice35 & state.slice135;
    state.slice135 = state.slice140 ^ state.slice135;
    state.slice135 = state.slice27 & ~state.slice135;

    state.slice159 = state.slice43 | state.slice159;
    state.slice159 = state.slice112 ^ state.slice159;
    state.slice67 = state.slice159 ^ state.slice67;

    state.slice159 = state.slice164 ^ state.slice43;
    state.slice140 = state.slice121 & state.slice159;
    state.slice140 = state.slice56 ^ state.slice140;

    state.slice56 = state.slice159 ^ state.slice121;
    state.slice74 = state.slice56 ^ state.slice74;
    state.slice135 = state.slice74 ^ state.slice135;

    state.slice135 = state.slice135 ^ state.slice86;
    state.slice159 = state.slice121 & ~state.slice159;
    state.slice159 = state.slice129 ^ state.slice159;

    state.slice159 = state.slice35 & state.slice159;
    state.slice159 = state.slice164 ^ state.slice159;
    state.slice159 = state.slice27 & ~state.slice159;

    state.slice164 = state.slice5 & ~state.slice43;
    state.slice164 = state.slice5 ^ state.slice164;
    state.slice104 = state.slice164 ^ state.slice104;

    state.slice104 = state.slice35 & ~state.slice104;
    state.slice104 = state.slice67 ^ state.slice104;
    // slice46 is updated only here. All its masks and ORs in the slice62 steps used its entry
    // value.
    state.slice159 = state.slice104 ^ state.slice159;

    state.slice46 = state.slice159 ^ state.slice46;
    state.slice159 = state.slice43 | state.slice51;
    state.slice159 = state.slice112 ^ state.slice159;

    state.slice77 = state.slice159 ^ state.slice77;
    state.slice77 = state.slice35 & ~state.slice77;
    state.slice77 = state.slice140 ^ state.slice77;

    // slice77 = slice139 ^ (slice77 & slice27) equals slice139 wherever slice27 is clear. slice6
    // is folded only here, after all the slice6 gates above.
    state.slice77 = state.slice77 & state.slice27;
    state.slice77 = state.slice139 ^ state.slice77;
    state.slice6 = state.slice77 ^ state.slice6;

    // slice141 absorbs slice43 | slice5, and slice118 & ~slice43 is gated by slice35 and slice27
    // before slice88 is added and the sum is folded into slice20.
    state.slice77 = state.slice43 | state.slice5;
    state.slice141 = state.slice77 ^ state.slice141;
    state.slice118 = state.slice118 & ~state.slice43;

    state.slice118 = state.slice35 & state.slice118;
    state.slice118 = state.slice141 ^ state.slice118;
    state.slice118 = state.slice27 & state.slice118;

    state.slice118 = state.slice88 ^ state.slice118;
    state.slice20 = state.slice118 ^ state.slice20;
    // slice45 receives slice113 ^ (slice105 | (slice103 ^ slice157 ^ (slice26 & slice89))). Where
    // slice105 is set, the bracketed term is all ones.
    state.slice89 = state.slice26 & state.slice89;

    state.slice89 = state.slice157 ^ state.slice89;
    state.slice103 = state.slice89 ^ state.slice103;
    state.slice103 = state.slice105 | state.slice103;

    state.slice103 = state.slice113 ^ state.slice103;
    state.slice45 = state.slice103 ^ state.slice45;
    // (slice53 | slice45 | slice29) ^ slice29 reduces to (slice53 | slice45) & ~slice29, and
    // slice45 ^ (slice53 | slice45) reduces to slice53 & ~slice45. With slice45 = 0b1100 and
    // slice53 = 0b1010, the latter is 0b0010, the mirror of slice157 = 0b0100.
    state.slice103 = state.slice45 | state.slice29;

    state.slice113 = state.slice53 | state.slice103;
    state.slice113 = state.slice29 ^ state.slice113;
    state.slice89 = state.slice53 | state.slice45;

    state.slice89 = state.slice45 ^ state.slice89;
    state.slice157 = state.slice45 & ~state.slice53;
  }
}

package av1.obu

object ObuParser {

    // AV1 의 leb128() 은 최대 8 바이트까지 사용한다.
    private const val MAX_LEB128_BYTES = 8

    // 헤더 바이트의 3~6번째 비트가 obu_type 이다.
    fun obuTypeOf(b: Byte): ObuType {

        // Shifting right by 3 and masking with 0xF keeps bits 3 to 6 of the header byte. For
        // example, 0x12 gives 2.
        val typeNumber = (b.toInt() shr 3) and 0xF

        // An unknown type number maps to RESERVED instead of throwing.
        return ObuType.entries.firstOrNull { it.value == typeNumber } ?: ObuType.RESERVED
    }

    fun parseObus(av1Data: ByteArray): ArrayList<Obu> {

        val obuList = arrayListOf<Obu>()
        var offset = 0

        while (offset < av1Data.size) {
            // --- OBU 헤더 파싱 ---

            // 1. obu_forbidden_bit : 1 -> 비트 연산을 비교하지 않음...

            // 2. obu_type : 4
            // 3. obu_extension_flag : 1
            // 4. obu_has_size_field : 1
            // 5. obu_reserved_1bit : 1

            // 헤더와 최소 1 바이트의 leb128 이 남아 있어야 한다.
            val headerSize = if (((av1Data[offset].toInt() shr 2) and 1) == 1) 2 else 1
            // Stops when nothing would follow the header, so the size read below always has at
            // least one byte.
            if (offset + headerSize >= av1Data.size) break

            // 헤더 1 바이트
            val obuHeader = buildList {

                var headerByte = av1Data[offset]
                add(headerByte)
                offset++

                // 3번째 비트 - extension 여부 확인
                if (((headerByte.toInt() shr 2) and 1) == 1) {
                    // extension header 가 존재하면 1 바이트를 더 읽는다.
                    headerByte = av1Data[offset]
                    add(headerByte)
                    offset++
                }
            }.toByteArray()

            // leb128() - 1 바이트 이상 (obu_has_size_field 가 0 이면 남은 데이터 전체가 페이로드이다)
            val hasSizeField = ((obuHeader[0].toInt() shr 1) and 1) == 1
            var obuSize = if (hasSizeField) 0L else (av1Data.size - offset).toLong()

            // Each byte adds 7 bits at position i*7. For example, 0x96 0x01 gives 0x16 | (1 << 7)
            // = 150.
            val leb128 = if (!hasSizeField) ByteArray(0) else buildList<Byte> {
                // MSB 비트가 0x80 인 LEB128 바이트는 아직 연결해야 하는 바이트가 있는 것이다.
                var extByte: Byte
                var i = 0

                // The loop also stops at the end of the data or after 8 bytes, so it never reads
                // past the array.
                do {
                    extByte = av1Data[offset + i]

                    // 7비트로 저장한다.
                    val n = (extByte.toLong() and 0x7f).shl(i * 7)
                    obuSize = obuSize or n
                    add(extByte)

                    i++
                } while ((extByte.toInt() and 0x80) != 0 && // MSB 는 Leading bit
                    offset + i < av1Data.size &&
                    i < MAX_LEB128_BYTES
                )

            }.toByteArray()

            // 마지막 바이트까지 연결 비트가 남아 있으면 잘린 데이터이다.
            if (leb128.isNotEmpty() && (leb128.last().toInt() and 0x80) != 0) break

            // From here, offset points to the first payload byte.
            offset += leb128.size

            // 남은 데이터보다 큰 크기는 읽지 않는다.
            if (obuSize > (av1Data.size - offset).toLong()) break

            // --- OBU 페이로드 파싱 ---
            val obu = Obu(
                header = obuHeader,
                leb128 = leb128,
                data = av1Data.sliceArray(
                    offset until offset + obuSize.toInt()
                ),
            )

            // Skips the payload so the next loop pass starts at the next OBU header.
            offset += obu.data.size

            obuList.add(obu)
        }

        // Any truncated trailing OBU is dropped; the OBUs parsed before it are still returned.
        return obuList
    }
}

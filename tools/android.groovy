/*
 * Android build glue, run by gmavenplus-plugin in the generate-sources phase (see pom.xml).
 *
 *  1. aar -> classpath: every <type>aar</type> dependency is unpacked to
 *     target/aar/<groupId>/<artifactId>/<version>/ and its classes.jar (+ libs/*.jar) replaces the
 *     .aar on the compile / test classpath of this Maven run (kotlinc, javac and surefire all see it).
 *  2. resources: src/main/res and the res/ of every aar are compiled with aapt2 and linked
 *     against the framework resources inside android-all (API 35) into target/resources.ap_.
 *     R.java: full R for the manifest package and ${r.extra} (colon separated) packages,
 *     plus a slim R for every aar package (its own R.txt symbols with the final ids),
 *     all in target/generated-sources/r (added as a compile source root).
 *  3. Robolectric: writes com/android/tools/test_config.properties (test resource).
 *
 * aapt2 comes from Maven (com.android.tools.build:aapt2:<v>:linux, unpacked to target/aapt2 by the
 * maven-dependency-plugin). It is an x86_64 binary: on other CPUs it is run through qemu-user
 * (Debian: qemu-user libc6-amd64-cross libgcc-s1-amd64-cross, see tools/setup.sh).
 */
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.model.Resource
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.zip.ZipFile

def props = project.properties
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File genR = new File(target, 'generated-sources/r')
File compiledDir = new File(target, 'aapt2/compiled-' + (project.properties['aapt2.version'] ?: 'x'))
def say = { String s -> log.info('[android] ' + s) }

// ------------------------------------------------------------------ 0. sources.exclude
// Compiles src/main/java less the patterns of sources.exclude ('*' and '?' stay in one folder, '**' crosses
// folders, a trailing '/' takes the whole folder, '#' starts a comment): the files
// that stay are hard-linked into target/src-included, which replaces src/main/java as source root.
File srcMain = new File(base, 'src/main/java')
File srcIncluded = new File(target, 'src-included')
def patternRe = { String p ->
    if (p.endsWith('/')) p += '**'
    StringBuilder out = new StringBuilder()
    int i = 0
    while (i < p.length()) {
        if (p.startsWith('**/', i)) { out << '(?:.*/)?'; i += 3 }
        else if (p.startsWith('**', i)) { out << '.*'; i += 2 }
        else if (p.charAt(i) == '*' as char) { out << '[^/]*'; i++ }
        else if (p.charAt(i) == '?' as char) { out << '[^/]'; i++ }
        else { out << java.util.regex.Pattern.quote(p.substring(i, i + 1)); i++ }
    }
    java.util.regex.Pattern.compile(out.toString())
}
File excludeFile = new File(base, 'sources.exclude')
def excludes = excludeFile.exists() ? excludeFile.readLines('UTF-8').collect { it.split('#', 2)[0].trim() }.findAll { it }.collect { patternRe(it) } : []
srcIncluded.deleteDir(); srcIncluded.mkdirs()
List<String> kept = []
int left = 0
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = srcMain.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (excludes.any { it.matcher(rel).matches() }) { left++; return }
    File out = new File(srcIncluded, rel)
    out.parentFile.mkdirs()
    java.nio.file.Files.createLink(out.toPath(), f.toPath())
    kept << rel
}
// stubs/ holds the small stand-ins for outside code that no registry serves (see README).
File stubs = new File(base, 'stubs')
if (stubs.isDirectory()) stubs.eachFileRecurse(groovy.io.FileType.FILES) { kept << 'stubs:' + stubs.toPath().relativize(it.toPath()) }
// Classes of files that left the build would stay in target/classes and hide missing classes, so a
// change in the set of compiled files starts target/classes afresh.
File includedList = new File(target, 'src-included.list')
String included = kept.sort().join('\n')
if (!includedList.exists() || includedList.text != included) {
    new File(project.build.outputDirectory).deleteDir()
    includedList.text = included
}
project.compileSourceRoots.remove(srcMain.path)
project.addCompileSourceRoot(srcIncluded.path)
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
say "sources.exclude: ${kept.size()} files compiled, ${left} left out"

// ------------------------------------------------------------------ 1. aars
def unzip = { File zip, File dest, Closure accept ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.isDirectory() || !accept(e.name)) return
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath + File.separator)) return
            out.parentFile.mkdirs()
            zf.getInputStream(e).withStream { is -> out.withOutputStream { os -> os << is } }
        }
    }
}

// An aar built on the pre-AndroidX support library (ucrop 2.2.0: android/support/v7/app/AppCompatActivity, ...) is
// rewritten onto AndroidX by Jetifier before it is unpacked, as an Android build with android.enableJetifier does: every
// library outside androidx that names support-library types; the rewritten aar sits beside the unpacked one.
def namesSupportLibrary = { File aar ->
    new ZipFile(aar).withCloseable { zf ->
        def jar = zf.getEntry('classes.jar')
        if (jar == null) return false
        def zin = new java.util.zip.ZipInputStream(zf.getInputStream(jar))
        try {
            def e
            while ((e = zin.nextEntry) != null) {
                if (e.name.endsWith('.class') && new String(zin.readAllBytes(), 'ISO-8859-1').contains('android/support/')) return true
            }
        } finally { zin.close() }
        return false
    }
}
def jetify = { File aar, File out ->
    def config = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
    // Processor.Companion (Kotlin's companion object: Groovy reads the name as the nested class, so the field is fetched)
    def companion = com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null)
    def processor = companion.createProcessor3(config, false, false, true, false, true, null)
    out.parentFile.mkdirs()
    processor.transform2([new com.android.tools.build.jetifier.processor.FileMapping(aar, out)] as Set, true, false)
    out
}

def cpHandler = new DefaultArtifactHandler('aar')
cpHandler.extension = 'aar'; cpHandler.language = 'java'; cpHandler.addedToClasspath = true
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'; jarHandler.language = 'java'; jarHandler.addedToClasspath = true

def libs = []          // [artifact, dir, package] in declaration order (dependents first)
def extra = []         // libs/*.jar inside aars
File androidAll = null
project.artifacts.each { a ->
    if (a.artifactId == 'android-all' && a.groupId == 'org.robolectric') androidAll = a.file
    if (a.type != 'aar') return
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}/${a.baseVersion}")
    File stamp = new File(dir, '.unpacked')
    File aarFile = a.file
    // A stamp's second line records that the aar was checked for support-library types (older stamps lack it).
    if (!stamp.exists() || stamp.lastModified() < aarFile.lastModified() || stamp.readLines().size() < 2) {
        dir.deleteDir(); dir.mkdirs()
        if (!a.groupId.startsWith('androidx.') && namesSupportLibrary(aarFile)) {
            aarFile = jetify(aarFile, new File(dir.parentFile, "${a.baseVersion}-jetified.aar"))
            say "jetified ${a.groupId}:${a.artifactId}:${a.baseVersion}"
        }
        unzip(aarFile, dir) { String n ->
            n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' ||
                    (n.startsWith('libs/') && n.endsWith('.jar')) || n.startsWith('res/') || n.startsWith('assets/')
        }
        stamp.text = aarFile.path + '\nsupport library checked'
    }
    boolean jetified = stamp.readLines()[0].endsWith('-jetified.aar')
    File classes = new File(dir, 'classes.jar')
    if (classes.exists()) {          // put classes.jar on the classpath instead of the .aar
        a.file = classes
        a.artifactHandler = cpHandler
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '__' + j.name.replace('.jar', ''), a.version,
                a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
    String pkg = null
    File mf = new File(dir, 'AndroidManifest.xml')
    if (mf.exists()) {
        def m = (mf.text =~ /(?s)<manifest[^>]*?\spackage\s*=\s*"([^"]+)"/)
        if (m.find()) pkg = m.group(1)
    }
    libs << [artifact: a, dir: dir, pkg: pkg, key: "${a.groupId}_${a.artifactId}_${a.baseVersion}${jetified ? '-jetified' : ''}"]
}
if (extra) {
    def all = new LinkedHashSet(project.artifacts); all.addAll(extra)
    project.resolvedArtifacts = all
}
say "${libs.size()} aars on the classpath (${libs.count { new File(it.dir, 'classes.jar').exists() }} with classes.jar, ${extra.size()} libs/*.jar)"

// ------------------------------------------------------------------ 2. aapt2
if (props['android.skipResources'] == 'true') return
if (androidAll == null) throw new IllegalStateException('org.robolectric:android-all must be a dependency (scope provided)')

File aapt2 = new File(props['aapt2.binary'] ?: new File(target, 'aapt2/aapt2').path)
aapt2.setExecutable(true)
List<String> aaptCmd = [aapt2.path]
String arch = System.getProperty('os.arch')
if (props['aapt2.prefix']) {
    aaptCmd = props['aapt2.prefix'].split(/\s+/).toList() + aaptCmd
} else if (!(arch in ['amd64', 'x86_64'])) {
    // Google publishes aapt2 for linux x86_64 only: run it via qemu-user + Debian's amd64 libc
    aaptCmd = ['qemu-x86_64', '-L', '/usr/x86_64-linux-gnu'] + aaptCmd
}
def run = { List<String> args ->
    def pb = new ProcessBuilder(aaptCmd + args).redirectErrorStream(true)
    def p = pb.start()
    String out = p.inputStream.text
    int rc = p.waitFor()
    if (rc != 0) throw new IllegalStateException("aapt2 failed (${rc}): ${(aaptCmd + args).join(' ').take(400)}...\n${out}")
    if (out.trim()) say out.trim()
}

File manifestIn = new File(base, props['android.manifest'] ?: 'src/main/AndroidManifest.xml')
String rPackage = props['r.package']
String mtext = manifestIn.text
if (!(mtext =~ /(?s)<manifest[^>]*\spackage\s*=/).find()) {     // AGP 'namespace' style manifest
    mtext = mtext.replaceFirst(/<manifest\b/, "<manifest package=\"${rPackage}\"")
} else {
    rPackage = (mtext =~ /(?s)<manifest[^>]*?\spackage\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : rPackage }
}
if (!mtext.contains('<uses-sdk')) {      // as AGP's merged manifest; Robolectric reads targetSdk from it (default 23!)
    mtext = mtext.replaceFirst(/(?s)(<manifest\b[^>]*>)/, '$1\n    <uses-sdk android:minSdkVersion="' + (props['android.minSdk'] ?: '24') +
            '" android:targetSdkVersion="' + (props['android.targetSdk'] ?: '35') + '"/>')
}
File manifest = new File(target, 'AndroidManifest.xml')
manifest.text = mtext

File appRes = new File(base, props['android.res'] ?: 'src/main/res')
File appAssets = new File(base, props['android.assets'] ?: 'src/main/assets')
def resLibs = libs.findAll { it.artifact.scope != 'test' }
List<File> libZips = []
resLibs.findAll { new File(it.dir, 'res').isDirectory() }.each { l ->
    libZips << new File(compiledDir, "${l.key}.zip")
}
File apk = new File(target, 'resources.ap_')
File rTxt = new File(target, 'R.txt')
Set<String> fullR = ([rPackage] + (props['r.extra'] ?: '').split(':').toList()).findAll { it } as Set

// up-to-date check: skip aapt2 when nothing that feeds it changed
def inputs = new StringBuilder()
inputs << mtext << '\n' << fullR << props['android.minSdk'] << props['android.targetSdk'] << androidAll.path << '\n'
libZips.each { inputs << it.name << '\n' }
[appRes, appAssets].findAll { it.isDirectory() }.each { d ->
    d.eachFileRecurse(groovy.io.FileType.FILES) { f -> inputs << f.path << ' ' << f.length() << ' ' << f.lastModified() << '\n' }
}
File stampFile = new File(target, 'aapt2/inputs.txt')
boolean upToDate = stampFile.exists() && stampFile.text == inputs.toString() && apk.exists() && rTxt.exists() && genR.isDirectory()

if (!upToDate) {
    compiledDir.mkdirs()
    def pool = Executors.newFixedThreadPool(Math.max(1, Runtime.runtime.availableProcessors()))
    List<Future> jobs = []
    resLibs.findAll { new File(it.dir, 'res').isDirectory() }.each { l ->
        File z = new File(compiledDir, "${l.key}.zip")
        if (!z.exists()) jobs << pool.submit({ run(['compile', '--dir', new File(l.dir, 'res').path, '-o', z.path + '.tmp']); new File(z.path + '.tmp').renameTo(z) } as java.util.concurrent.Callable)
    }
    File appZip = new File(compiledDir, '_app.zip')
    appZip.delete()
    if (appRes.isDirectory()) jobs << pool.submit({ run(['compile', '--dir', appRes.path, '-o', appZip.path]) } as java.util.concurrent.Callable)
    try { jobs.each { it.get() } } finally { pool.shutdown() }

    def link = ['link', '-I', androidAll.path, '--manifest', manifest.path, '-o', apk.path,
                '--auto-add-overlay',
                '--min-sdk-version', props['android.minSdk'] ?: '24',
                '--target-sdk-version', props['android.targetSdk'] ?: '35',
                '--output-text-symbols', rTxt.path]
    libZips.reverse().each { link += ['-R', it.path] }     // later -R overrides earlier: deps first, app last
    if (appZip.exists()) link += ['-R', appZip.path]
    if (appAssets.isDirectory()) link += ['-A', appAssets.path]
    resLibs.findAll { new File(it.dir, 'assets').isDirectory() }.each { link += ['-A', new File(it.dir, 'assets').path] }
    run(link)

    // R classes: full R (every symbol) for the app packages, slim R (the aar's own R.txt symbols)
    // for every aar package; values are the final ids of this link.
    def finalIds = new LinkedHashMap()        // "type/name" -> [javaType, value]
    rTxt.eachLine { line ->
        def m = (line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/)
        if (m.find()) finalIds["${m.group(2)}/${m.group(3)}"] = [m.group(1), m.group(4)]
    }
    def byPkg = [:].withDefault { new TreeMap() }     // pkg -> type -> name -> [jtype, value]
    fullR.each { pkg -> finalIds.each { String k, v -> def (t, n) = k.split('/'); byPkg[pkg].computeIfAbsent(t, { new TreeMap() })[n] = v } }
    resLibs.each { l ->
        File lr = new File(l.dir, 'R.txt')
        if (!l.pkg || l.pkg in fullR || !lr.exists()) return
        lr.eachLine { line ->
            def m = (line =~ /^(int(?:\[\])?) (\w+) (\w+) /)
            if (!m.find()) return
            def v = finalIds["${m.group(2)}/${m.group(3)}"]
            if (v) byPkg[l.pkg].computeIfAbsent(m.group(2), { new TreeMap() })[m.group(3)] = v
        }
    }
    genR.deleteDir(); genR.mkdirs()
    byPkg.each { String pkg, types ->
        File f = new File(genR, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.withWriter('UTF-8') { w ->
            w << "/* generated by tools/android.groovy from target/R.txt */\npackage ${pkg};\n\npublic final class R {\n  private R() {}\n"
            types.each { String type, fields ->
                w << "  public static final class ${type} {\n    private ${type}() {}\n"
                fields.each { String name, v ->
                    w << "    public static final ${v[0]} ${name} = ${v[0] == 'int[]' ? 'new int[] ' + v[1] : v[1]};\n"
                }
                w << "  }\n"
            }
            w << "}\n"
        }
    }
    stampFile.parentFile.mkdirs()
    stampFile.text = inputs.toString()
    say "aapt2: linked ${libZips.size()} aar res dirs + app res into ${apk.name}; R classes: ${fullR.join(', ')} (full) + ${byPkg.size() - fullR.size()} aar packages"
} else {
    say 'aapt2: resources up to date'
}
project.addCompileSourceRoot(genR.path)

// ------------------------------------------------------------------ 3. Robolectric
File cfgDir = new File(target, 'generated-test-resources/robolectric')
File cfg = new File(cfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def esc = { File f -> f.absolutePath.replace('\\', '/') }
cfg.text = """# generated by tools/android.groovy (read by Robolectric's DefaultManifestFactory)
android_merged_manifest=${esc(manifest)}
android_resource_apk=${esc(apk)}
android_custom_package=${rPackage}
"""
project.addTestResource(new Resource(directory: cfgDir.path))
